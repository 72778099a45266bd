/*
 * Builds the two controls first, then asks AdManager for one native ad of the configured network.
 * The ResultListener it passes decides which show method fills adContainer once the ad arrives.
 * Each show method empties the container before adding its view, so a later ad replaces an earlier
 * one. With any other network value no ad is requested and the container stays as laid out.
 * onDestroy releases the held Google ad and AdManager's Facebook ad.
 */
package com.prisazo.callername;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ads.AdManager;
import app.ads.BackActivityCallback;
import app.callback.ResultListener;

/**
 * Exit screen: a native ad from the network named by AdManager.adNetwork, a control that closes
 * the app and one that goes back to StartActivity.
 */
public class BackActivity extends AppCompatActivity {
    public AdManager adManager;
    public LinearLayout adContainer;
    public Button exitButton, returnButton;
    /**
     * The Google ad currently shown, held so it can be destroyed when it is replaced or when the
     * screen goes.
     */
    public UnifiedNativeAd nativeAdItem;
    public ResultListener adListener;

    /**
     * Back does what the return control does.
     */
    @Override
    public void onBackPressed() {
        // Finishing after starting StartActivity keeps this exit screen out of the back stack.
        startActivity(new Intent(BackActivity.this, StartActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        exitButton = (Button) findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and every activity below it in the task with
                // the same affinity.
                finishAffinity();
            }
        });
        returnButton = (Button) findViewById(R.id.btn_return);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adManager = new AdManager(this);
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // type is "facebook" or "google", the network whose native ad arrived.
        adListener = new ResultListener() {
            @Override
            public void onResult(boolean isAdmob, String type) {
                // Each branch also checks that AdManager really holds an ad, so a result without
                // one changes nothing. The Google branch shows only the first loaded ad.
                if (type.equals("facebook") && adManager.nativeAd != null) {
                    showFacebookNative(adManager.nativeAd);
                } else if (type.equals("google") && adManager.loadedNativeAds.size() > 0) {
                    showAdmobNative(adManager.loadedNativeAds.get(0));
                }
            }
        };
        if (AdManager.adNetwork.equals("Admob")) {
            adManager.loadAdmobNative(this, adListener);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adManager.loadFacebookNative(this, adListener);
        }
    }

    public void showFacebookNative(NativeAd nativeAd) {
        // Inflated against the container for its layout params but not attached yet; it is added
        // only after registration below.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ad_unit, adContainer, false);
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeAd.getAdvertiserName());
        body.setText(nativeAd.getAdBodyText());
        callToAction.setText(nativeAd.getAdCallToAction());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        // Only the title and call-to-action views are registered as clickable. The media and icon
        // views are passed for the SDK to fill.
        nativeAd.registerViewForInteraction(adView, (MediaView) adView.findViewById(R.id.native_ad_media),
                (AdIconView) adView.findViewById(R.id.native_ad_icon), clickableViews);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    public void showAdmobNative(UnifiedNativeAd nativeAd) {
        // The earlier ad is destroyed before it is replaced; the same ad again stays as it is.
        if (nativeAdItem != null && nativeAdItem != nativeAd) {
            nativeAdItem.destroy();
        }
        nativeAdItem = nativeAd;
        // The asset views are registered and filled before setNativeAd hands the ad to the view.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_admob, null);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();
        // Video callbacks are set only for ads with video content, and BackActivityCallback
        // receives them.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new BackActivityCallback(this));
        }
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    @Override
    public void onDestroy() {
        // The ads shown here are released with the screen.
        if (nativeAdItem != null) {
            nativeAdItem.destroy();
        }
        // The Facebook ad lives in AdManager, not in this activity, so it is released through that
        // field.
        if (adManager.nativeAd != null) {
            adManager.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
