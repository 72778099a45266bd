/*
 * Shows caller info with a native ad beneath it. onCreate adds CallerInfoFragment, then builds a
 * ResultListener and hands it to AdManager's Admob or Facebook native loader, chosen by
 * AdManager.adNetwork. When the loader reports back, the listener reads the loaded ad from the
 * same AdManager instance (nativeAd or loadedNativeAds). It then inflates the matching layout,
 * binds its fields and swaps the result into native_ad_container. The shown ads are kept in fields
 * so that a replaced AdMob ad, and both ads at onDestroy, can be released.
 */
package com.prisazo.callername.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import app.ads.CallerInfoFragment;
import app.callback.ResultListener;
import app.callerinfo.CallerInfoCallback;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class CallerInfoActivity extends AppCompatActivity implements CallerInfoFragment.OnFragmentInteractionListener {

    public ImageView backButton;
    public AdManager adHelper;
    /**
     * Facebook ad currently shown; copied from adHelper.nativeAd in the callback and destroyed in
     * onDestroy.
     */
    public NativeAd nativeAd;
    /**
     * AdMob ad currently bound; a different replacement destroys it in the callback, and the last
     * one is destroyed in onDestroy.
     */
    public UnifiedNativeAd nativeAdItem;
    /**
     * Looked up again inside the callback before each use, so the value set in onCreate is only a
     * first copy.
     */
    public LinearLayout adContainer;
    public ResultListener adListener;
    @Override
    public void onBackPressed() {
        // Registered callbacks run first; otherwise the activity's default back handling ends it,
        // matching the back image.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_info_activity);

        backButton = findViewById(R.id.Iv_back7);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


        // Only a fresh start adds the fragment, because a recreated activity gets it back from the
        // FragmentManager.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();
            ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);

            ft.add(R.id.fragment_container, new CallerInfoFragment());
            ft.commit();
        }
        // Must be created before the loader runs, because the callback reads the loaded ads from
        // this exact instance.
        adHelper = new AdManager(this);
        adContainer = findViewById(R.id.native_ad_container);
        // Runs when a native load reports back. type uses lowercase names ("facebook", "google"),
        // unlike adNetwork. isAdmob is not checked, so rendering depends only on the ad objects
        // being present.
        adListener = new ResultListener() {
            @Override
            public void onResult(boolean isAdmob, String type) {
                if (type.equals("facebook")) {
                    // If the callback arrives with no loaded ad, nothing is drawn and whatever the
                    // container held stays.
                    if (adHelper != null && adHelper.nativeAd != null) {
                        nativeAd = adHelper.nativeAd;
                        adContainer = findViewById(R.id.native_ad_container);
                        // The container is passed only for layout params, with attachToRoot false;
                        // the view is added by hand after removeAllViews, so only one ad view sits
                        // in the container.
                        LinearLayout adView = (LinearLayout) LayoutInflater.from(CallerInfoActivity.this).inflate(R.layout.ad_unit, adContainer, false);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);

                        // Create native UI using the ad metadata.
                        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                        AdChoicesView adChoicesView = new AdChoicesView(CallerInfoActivity.this, nativeAd, true);
                        // ad_choices_container is looked up on the activity, not inside adView.
                        // Index 0 puts the AdChoices view first. Each repeated callback adds
                        // another one.
                        adChoicesContainer.addView(adChoicesView, 0);
                        // These lookups search inside adView, the freshly inflated ad_unit, not
                        // the whole activity.
                        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                        //  Set the Text.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        // A missing call to action hides the button but keeps its space, so the
                        // rest of the layout does not shift.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                        // Register the Title and Call To Action views to allow them to respond to clicks.
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        // adView is the root; only the title and the button are registered as
                        // click targets, with the media and icon views passed alongside.
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    }
                } else if (type.equals("google")) {
                    // Only the first loaded ad, at index 0, is shown; an empty list leaves the
                    // container as it was.
                    if (adHelper != null && adHelper.loadedNativeAds.size() > 0) {
                        // The earlier ad's destroy() runs before the reference is overwritten;
                        // the same ad again stays as it is.
                        if (nativeAdItem != null && nativeAdItem != adHelper.loadedNativeAds.get(0)) {
                            nativeAdItem.destroy();
                        }

                        // Read from the list again rather than cached, so the ad shown is whatever
                        // is first when this callback fires.
                        nativeAdItem = adHelper.loadedNativeAds.get(0);
                        // Inflated with no parent; it gets its layout params when it is added to
                        // adContainer at the end.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified_admob, null);

                        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
                        // Each asset view is registered on the UnifiedNativeAdView before
                        // setNativeAd, so the ad is bound to views that are already in place.
                        adView.setMediaView(mediaView);
                        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                        adView.setBodyView(adView.findViewById(R.id.ad_body));
                        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                        adView.setPriceView(adView.findViewById(R.id.ad_price));
                        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                        adView.setStoreView(adView.findViewById(R.id.ad_store));
                        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                        ((TextView) adView.getHeadlineView()).setText(nativeAdItem.getHeadline());

                        // Every optional field but the icon follows the same rule: if it is missing the view is
                        // hidden but keeps its space, and if present the view is filled and shown.
                        if (nativeAdItem.getBody() == null) {
                            adView.getBodyView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getBodyView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getBodyView()).setText(nativeAdItem.getBody());
                        }

                        if (nativeAdItem.getCallToAction() == null) {
                            adView.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getCallToActionView().setVisibility(View.VISIBLE);
                            ((Button) adView.getCallToActionView()).setText(nativeAdItem.getCallToAction());
                        }

                        // A missing icon uses GONE rather than INVISIBLE, so its space collapses.
                        if (nativeAdItem.getIcon() == null) {
                            adView.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) adView.getIconView()).setImageDrawable(
                                    nativeAdItem.getIcon()
                                            .getDrawable());
                            adView.getIconView().setVisibility(View.VISIBLE);
                        }

                        if (nativeAdItem.getPrice() == null) {
                            adView.getPriceView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getPriceView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getPriceView()).setText(nativeAdItem.getPrice());
                        }

                        if (nativeAdItem.getStore() == null) {
                            adView.getStoreView().setVisibility(View.INVISIBLE);
                        } else {
                            adView.getStoreView().setVisibility(View.VISIBLE);
                            ((TextView) adView.getStoreView()).setText(nativeAdItem.getStore());
                        }

                        if (nativeAdItem.getStarRating() == null) {
                            adView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar) adView.getStarRatingView())
                                    .setRating(nativeAdItem.getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }

                        if (nativeAdItem.getAdvertiser() == null) {
                            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) adView.getAdvertiserView()).setText(nativeAdItem.getAdvertiser());
                            adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }

                        // Called only after every view is filled and registered, so the ad binds
                        // to a complete view.
                        adView.setNativeAd(nativeAdItem);

                        VideoController vc = nativeAdItem.getVideoController();

                        // The video callbacks are attached only when the ad has video content.
                        if (vc.hasVideoContent()) {
                            vc.setVideoLifecycleCallbacks(new CallerInfoCallback(CallerInfoActivity.this));
                        }

                        // The earlier ad stays visible until this point, when the fully built view
                        // replaces it.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }

                }
            }
        };
        // Any value other than these two starts no load, so the listener never runs and the
        // container stays as laid out.
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.loadAdmobNative(this, adListener);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.loadFacebookNative(this, adListener);
        }
    }

    @Override
    public void onDestroy() {
        // The ads shown here are released with the screen.
        if (nativeAdItem != null) {
            nativeAdItem.destroy();
        }
        // Either field is still null if no ad from that network arrived before the screen closed,
        // so each release is guarded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ads are released before the superclass teardown runs.
        super.onDestroy();
    }
}
