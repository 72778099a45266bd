/*
 * Looks up the operator and circle for a phone number typed on screen and shows them on a result
 * card, while a native ad is loaded into a container below. onCreate wires the back and close
 * buttons and starts an ad load through AdManager. The ResultListener callback then inflates
 * either a Facebook or an AdMob layout into adContainer. The check button validates the
 * IntlPhoneInput, pulls the country code from the parsed number's text and queries
 * CallDatabaseHelper by country code and a four-digit prefix. The ad objects kept in nativeAd and
 * admobAd are destroyed in onDestroy.
 */
package com.prisazo.callername;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.prisazo.callername.Country.IntlPhoneInput;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.AdManager;
import app.caller.core.AdVideoCallbacks;
import app.ads.CallDatabaseHelper;
import app.ads.CallRecord;
import app.callback.ResultListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUserActivity extends AppCompatActivity {

    /**
     * Replaced by a new helper on every check click, so it stays null until the first valid number
     * is checked.
     */
    public CallDatabaseHelper phoneDatabase;
    public TextView numberText, operatorText, circleText;
    public Button checkButton;
    public IntlPhoneInput phoneInput;
    public CardView resultCard;
    /**
     * Drawable id picked from the first matching record's name; every branch of the name chain
     * assigns it, so a stale value is never shown after a successful lookup.
     */
    public int operatorIconRes;
    public ImageView closeButton;
    public CircleImageView operatorIcon;
    /**
     * Read by the ad callback for its loaded ads, so it must be assigned before the load starts.
     */
    public AdManager adManager;
    public LinearLayout adContainer;
    /**
     * Taken from adManager.nativeAd when the Facebook callback fires, and destroyed in onDestroy.
     */
    public NativeAd nativeAd;
    /**
     * AdManager calls onResult with the network name once an ad attempt finishes.
     */
    public ResultListener adListener;
    /**
     * AdMob ad now on screen; it is destroyed either when a different ad replaces it or in
     * onDestroy.
     */
    public UnifiedNativeAd admobAd;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_searchuser);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through the dispatcher lets any registered back callbacks run first;
                // otherwise the activity finishes as on a normal back press.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Created before the listener and the load call, because the callback reads
        // adManager.nativeAd and adManager.loadedNativeAds.
        adManager = new AdManager(this);
        phoneInput = findViewById(R.id.my_phone_input);
        adContainer = findViewById(R.id.native_ad_container);
        // Defined before the load calls further down, so a non-null listener is always passed to
        // AdManager.
        adListener = new ResultListener() {
            @Override
            public void onResult(boolean isAdmob, String adNetwork) {
                // The callback is matched on lowercase network names, while the provider check
                // below uses capitalised names. The isAdmob flag is not read, so a missing ad is
                // caught only by the null and size checks.
                if (adNetwork.equals("facebook")) {
                    if (adManager != null) {
                        if (adManager.nativeAd != null) {
                            nativeAd = adManager.nativeAd;
                            // The container is looked up again on each callback rather than
                            // relying on the earlier lookup.
                            adContainer = findViewById(R.id.native_ad_container);
                            // Inflated with attachToRoot false so the container's layout params
                            // apply, but the view is added by hand after the old ad views are
                            // cleared.
                            LinearLayout adView = (LinearLayout) LayoutInflater.from(SearchUserActivity.this)
                                    .inflate(R.layout.ad_unit, adContainer, false);
                            // Clearing first keeps a single ad in the container when the callback
                            // fires more than once.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);

                            // Searched across the whole activity hierarchy, which includes adView
                            // once it has been added two steps above.
                            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                            AdChoicesView adChoicesView = new AdChoicesView(SearchUserActivity.this,
                                    nativeAd, true);
                            // Index 0 places the AdChoices view ahead of anything already in that
                            // container.
                            adChoicesContainer.addView(adChoicesView, 0);

                            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                            nativeAdTitle.setText(nativeAd.getAdvertiserName());
                            nativeAdBody.setText(nativeAd.getAdBodyText());
                            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                            // INVISIBLE rather than GONE keeps the button's space in the layout
                            // when the ad has no call to action.
                            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                            // Only the title and the call-to-action button are passed as
                            // clickable; the other text views are not.
                            ArrayList<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);

                            // Binds the ad to adView so the SDK tracks impressions and handles
                            // clicks on the media view, icon and the listed views.
                            nativeAd.registerViewForInteraction(
                                    adView,
                                    nativeAdMedia,
                                    nativeAdIcon,
                                    clickableViews);
                        }
                    }
                } else if (adNetwork.equals("google")) {
                    if (adManager != null) {
                        // Only the first loaded ad is shown; an empty list leaves the container as
                        // it was.
                        if (adManager.loadedNativeAds.size() > 0) {
                            // destroy() is called on the previous ad before the field is replaced by the
                            // new one; the same ad again stays as it is.
                            if (admobAd != null && admobAd != adManager.loadedNativeAds.get(0)) {
                                admobAd.destroy();
                            }
                            admobAd = adManager.loadedNativeAds.get(0);
                            // Inflated with no parent; it is placed into adContainer only after
                            // every asset is filled in.
                            UnifiedNativeAdView adView = (UnifiedNativeAdView)
                                    getLayoutInflater().inflate(R.layout.ad_unified_admob, null);

                            // Each asset view is registered on the UnifiedNativeAdView before
                            // setNativeAd is called, so the SDK knows which view shows which
                            // asset.
                            adView.setMediaView(adView.findViewById(R.id.ad_media));
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                            ((TextView) adView.getHeadlineView()).setText(admobAd.getHeadline());

                            // Optional assets follow one rule: null hides the view, otherwise it
                            // is shown with the value. Most use INVISIBLE so the layout does not
                            // shift.
                            if (admobAd.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(admobAd.getBody());
                            }

                            if (admobAd.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(admobAd.getCallToAction());
                            }

                            // The icon alone uses GONE, so a missing icon gives up its space
                            // instead of leaving a blank gap.
                            if (admobAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(admobAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (admobAd.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(admobAd.getPrice());
                            }

                            if (admobAd.getStore() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(admobAd.getStore());
                            }

                            if (admobAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView()).setRating(admobAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (admobAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(admobAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            // Called after all asset views are set and filled, so the ad is
                            // registered against the finished view.
                            adView.setNativeAd(admobAd);

                            VideoController videoController = admobAd.getVideoController();
                            // Video callbacks are attached only when hasVideoContent() returns
                            // true on the controller.
                            if (videoController.hasVideoContent()) {
                                videoController.setVideoLifecycleCallbacks(new AdVideoCallbacks(SearchUserActivity.this));
                            }

                            // Old ad views are removed first so only this ad is shown; the swap
                            // into the container is the last step.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                        }
                    }
                }
            }
        };
        // The static AdManager.adNetwork chooses the loader; any value other than these two names
        // loads no ad, and the container stays as inflated.
        if (AdManager.adNetwork.equals("Admob")) {
            adManager.loadAdmobNative(this, adListener);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adManager.loadFacebookNative(this, adListener);
        }

        numberText = findViewById(R.id.tv_no);
        operatorText = findViewById(R.id.tv_operator);
        circleText = findViewById(R.id.tv_circle);
        operatorIcon = findViewById(R.id.iv_icon);
        resultCard = findViewById(R.id.result);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the card; the entered number and the last result texts are
                // kept for the next check.
                resultCard.setVisibility(View.GONE);
            }
        });
        checkButton = findViewById(R.id.btn_check);
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An invalid number skips the lookup entirely, shows a toast and hides any earlier
                // result.
                if (phoneInput.isValid()) {
                    try {
                        // The parsed number object's toString text is scanned, not the raw input.
                        String phoneNumber = phoneInput.getPhoneNumber().toString();

                        // The parsed number's text form carries the country code
                        String code = "";
                        // The lazy group stops at the first "National Number" after each "Country
                        // Code:", so the text between those labels is captured.
                        Pattern phoneNumberPattern = Pattern.compile(
                                "Country Code:(.+?)National Number");
                        Matcher phoneNumberMatcher = phoneNumberPattern.matcher(phoneNumber);
                        // Only the last match is kept. For text like "Country Code: 91 National
                        // Number: ..." the group is " 91 ", which gives plusCode "+91" below. With no
                        // match, code stays empty and plusCode is just "+".
                        while (phoneNumberMatcher.find()) {
                            code = phoneNumberMatcher.group(1);
                        }

                        // A new helper is created and copyDatabaseIfMissing is called on every check. An
                        // IOException is only logged, and the lookup below still runs.
                        phoneDatabase = new CallDatabaseHelper(SearchUserActivity.this, getFilesDir().getAbsolutePath());

                        try {
                            // Copies the bundled database into the app files directory when it is
                            // not already there, before any query is made.
                            phoneDatabase.copyDatabaseIfMissing();
                        } catch (IOException mIOException) {
                            Log.e("Details", mIOException.getMessage());
                        }

                        // Example: getNumber "+91 98765 43210" with plusCode "+91" becomes " 98765
                        // 43210". If the text does not contain plusCode, it is left unchanged.
                        String number = phoneInput.getNumber();
                        String plusCode = "+" + code.toString().replace(" ", "");
                        number = number.replace(plusCode, "");
                        // Operator and circle are looked up by the first four national digits
                        String prefix = number;
                        // Continuing the example, the first four characters are " 987", and
                        // stripping spaces below gives the prefix "987". A number of four
                        // characters or fewer is used whole.
                        if (number.length() > 4) {
                            prefix = number.substring(0, 4);
                        }
                        // Spaces are removed from both keys, so a country code group of " 91 " is
                        // queried as "91".
                        List<CallRecord> data = phoneDatabase.queryCalls(prefix.replace(" ", ""), code.replace(" ", ""));

                        // Only the first record is used; an empty result shows a toast and hides
                        // the card.
                        if (data.size() > 0) {

                            // Names are compared without regard to case, and the first matching
                            // branch wins; a name with no branch falls through to the landline
                            // icon.
                            if (data.get(0).name.equalsIgnoreCase("AIRTEL") || data.get(0).name.equalsIgnoreCase("Airtel")) {
                                operatorIconRes = R.drawable.airtel;
                            } else if (data.get(0).name.equalsIgnoreCase("VODAFONE")) {
                                operatorIconRes = R.drawable.vodafone;
                            } else if (data.get(0).name.equalsIgnoreCase("AIRCEL")) {
                                operatorIconRes = R.drawable.aircel;
                            } else if (data.get(0).name.equalsIgnoreCase("RELIANCE CDMA") || data.get(0).name.equalsIgnoreCase("RELIANCE GSM")) {
                                operatorIconRes = R.drawable.rel;
                            } else if (data.get(0).name.equalsIgnoreCase("CELLONE GSM") || data.get(0).name.equalsIgnoreCase("BSNL")) {
                                operatorIconRes = R.drawable.cellone;
                            } else if (data.get(0).name.equalsIgnoreCase("LOOP MOBILE")) {
                                operatorIconRes = R.drawable.loop;
                            } else if (data.get(0).name.equalsIgnoreCase("TATA INDICOM")) {
                                operatorIconRes = R.drawable.datacom;
                            } else if (data.get(0).name.equalsIgnoreCase("DATACOM") || data.get(0).name.equalsIgnoreCase("VIDEOCON")) {
                                operatorIconRes = R.drawable.videocon;
                            } else if (data.get(0).name.equalsIgnoreCase("ETISALAT")) {
                                operatorIconRes = R.drawable.vodafone;
                            } else if (data.get(0).name.equalsIgnoreCase("DOLPHIN")) {
                                operatorIconRes = R.drawable.dolphin;
                            } else if (data.get(0).name.equalsIgnoreCase("RELIANCE GSM")) {
                                operatorIconRes = R.drawable.vodafone;
                            } else if (data.get(0).name.equalsIgnoreCase("UNINOR")) {
                                operatorIconRes = R.drawable.uni;
                            } else if (data.get(0).name.equalsIgnoreCase("S TEL")) {
                                operatorIconRes = R.drawable.stel;
                            } else if (data.get(0).name.equalsIgnoreCase("MTS CDMA") || data.get(0).name.equalsIgnoreCase("MTS")) {
                                operatorIconRes = R.drawable.mts;
                            } else if (data.get(0).name.equalsIgnoreCase("TATA DOCOMO")) {
                                operatorIconRes = R.drawable.docomo;
                            } else if (data.get(0).name.equalsIgnoreCase("CELLONE GSM")) {
                                operatorIconRes = R.drawable.bsnl;
                            } else if (data.get(0).name.equalsIgnoreCase("SPICE")) {
                                operatorIconRes = R.drawable.spice;
                            } else if (data.get(0).name.equalsIgnoreCase("VIRGIN")) {
                                operatorIconRes = R.drawable.virgin;
                            } else if (data.get(0).name.equalsIgnoreCase("IDEA")) {
                                operatorIconRes = R.drawable.idea;
                            } else {
                                operatorIconRes = R.drawable.landline;
                            }

                            // The full number from getNumber, including its country code, is shown
                            // rather than the trimmed prefix.
                            String numberFull = "Number. : " + phoneInput.getNumber();
                            numberText.setText(numberFull);

                            String operatorFull = data.get(0).name;
                            // The operator name is shown as stored in the record, not as matched
                            // in the chain above.
                            operatorText.setText("SIM Operator : " + operatorFull);

                            String circleFull = data.get(0).location;
                            circleText.setText("Circle : " + circleFull);

                            operatorIcon.setImageResource(operatorIconRes);
                            // The card is made visible only after all three texts and the icon are
                            // set.
                            resultCard.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(SearchUserActivity.this, "Your Number is Wrong", Toast.LENGTH_SHORT).show();
                            resultCard.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any exception in the lookup, including a failed query, ends here. The
                        // user sees a toast and the card is hidden.
                        e.printStackTrace();
                        Toast.makeText(SearchUserActivity.this, "Number check failed", Toast.LENGTH_SHORT).show();
                        resultCard.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(SearchUserActivity.this, "Enter invalid number", Toast.LENGTH_SHORT).show();
                    // Hides any earlier result so it is not left on screen next to the error
                    // toast.
                    resultCard.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ads shown here are released with the screen.
        if (admobAd != null) {
            admobAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // super.onDestroy runs last, after both ads have been destroyed.
        super.onDestroy();
    }
}
