/*
 * Looks up the operator and circle of an entered phone number and shows them in a result panel,
 * while a native ad slot on the same screen is filled from whichever network AdManager.adNetwork
 * names. onCreate reads the position and screen extras, starts the ad load with adListener as its
 * callback, then wires the back, close and check controls. A check click validates the input and
 * pulls the country code out of the number's string form. It then either forwards to SimActivity
 * when screen is "SIM", or queries CallDatabaseHelper with the first four national digits and the
 * country code. The ad listener replaces the container content each time an ad arrives, and
 * onDestroy releases the ads kept in admobAd and nativeAd.
 */
package com.prisazo.callername;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import app.ads.AdManager;
import app.core.ads.AdVideoCallbacks;
import app.ads.CallDatabaseHelper;
import app.ads.CallRecord;
import app.callback.ItemSelectListener;
import app.callback.ResultListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUserActivity1 extends AppCompatActivity {

    /**
     * Source of both the validity check and the number text used by the check button; its
     * getPhoneNumber string form is parsed for the country code.
     */
    public IntlPhoneInput phoneInput;
    public ImageView closeIcon;
    /**
     * Created anew on each lookup click rather than in onCreate, so the database copy step runs
     * before every query.
     */
    public CallDatabaseHelper phoneDatabase;
    public TextView numberText, operatorText, circleText;
    public ImageView operatorIcon;
    /**
     * Drawable chosen from the first matching record's operator name; it only holds a meaningful
     * value after a lookup with at least one record.
     */
    public int operatorIconResId;
    public Button checkButton;
    public RelativeLayout resultLayout;
    /**
     * Read once from the launching intent and passed on unchanged to SimActivity when screen is
     * "SIM".
     */
    public int position;
    /**
     * Decides the branch of the check click: "SIM" forwards to SimActivity, any other value runs
     * the database lookup.
     */
    public String screen;
    /**
     * Shared with AdManager in onCreate and called directly by the check button, so one place
     * decides how a selection opens SimActivity.
     */
    public ItemSelectListener itemClickListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int pos, String from, String extra) {
            // Only the "SimActivity" source starts a screen; any other source value is ignored,
            // and a null source would throw here.
            if (from.equals("SimActivity")){
                Intent intent = new Intent(SearchUserActivity1.this, SimActivity.class);
                intent.putExtra("position", pos);
                startActivity(intent);
            }
        }
    };

    /**
     * Kept in a field, not just in the listener, so onDestroy can release the Facebook ad that is
     * on screen.
     */
    public NativeAd nativeAd;
    public LinearLayout adContainer;
    public AdManager adManager;
    /**
     * The AdMob ad currently shown; the listener compares against it to decide whether the old one
     * must be destroyed before a new one is shown.
     */
    public UnifiedNativeAd admobAd;
    public ResultListener adListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchuser1);

        // Both extras must be present: getExtras returns null for an intent with no extras, which
        // would stop onCreate here, and a missing "position" reads as 0.
        position = getIntent().getExtras().getInt("position");
        screen = getIntent().getExtras().getString("screen");

        // The listener is handed over before any view lookups, so AdManager can route a selection
        // back through the same SimActivity logic.
        adManager = new AdManager(SearchUserActivity1.this, itemClickListener);

        adContainer = findViewById(R.id.native_ad_container);

        // Called by AdManager once an ad is ready; the from value picks which network's layout to
        // build, and either branch does nothing when AdManager holds no loaded ad.
        adListener = new ResultListener() {
            @Override
            public void onResult(boolean isAdmob, String from) {
                if (from.equals("facebook") && adManager != null) {
                    if (adManager.nativeAd != null) {
                        nativeAd = adManager.nativeAd;
                        // The container is looked up again, so the ad always lands in the view
                        // that belongs to the current layout.
                        adContainer = SearchUserActivity1.this.findViewById(R.id.native_ad_container);
                        LinearLayout adView = (LinearLayout) LayoutInflater.from(SearchUserActivity1.this).inflate(R.layout.ad_unit, adContainer, false);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        // Looked up from the activity after adView is attached, so ids inside the
                        // inflated ad_unit layout can be found; the choices view goes in at index
                        // 0 to sit first in that container.
                        LinearLayout adChoicesContainer = SearchUserActivity1.this.findViewById(R.id.ad_choices_container);
                        AdChoicesView adChoicesView = new AdChoicesView(SearchUserActivity1.this, nativeAd, true);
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
                        // INVISIBLE keeps the button's space in the layout, so the rest of the ad
                        // does not shift when there is no call to action.
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        // Only the title and call-to-action button react to taps; the body, social
                        // context and sponsored label are shown but not clickable.
                        clickableViews.add(nativeAdCallToAction);
                        // Need to register ad Views for interaction here to make the call to action
                        // and other components clickable.
                        nativeAd.registerViewForInteraction(
                                adView,
                                nativeAdMedia,
                                nativeAdIcon,
                                clickableViews);
                    }
                } else if (from.equals("google") && adManager != null) {
                    // Only the first loaded ad is shown; any others in the list are left to
                    // AdManager.
                    if (adManager.loadedNativeAds.size() > 0) {
                        // The previously shown ad is destroyed before being replaced, so its
                        // resources are released. The same ad again stays as it is.
                        if (admobAd != null && admobAd != adManager.loadedNativeAds.get(0)) {
                            admobAd.destroy();
                        }
                        admobAd = adManager.loadedNativeAds.get(0);
                        // Inflated with no parent because it is attached to adContainer only after
                        // every asset view is filled.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_admob, null);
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

                        // A null icon hides the icon entirely with GONE.
                        if (admobAd.getIcon() == null) {
                            adView.getIconView().setVisibility(View.GONE);
                        } else {
                            ((ImageView) adView.getIconView()).setImageDrawable(
                                    admobAd.getIcon().getDrawable());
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

                        // The rating arrives as a Double and is turned into the float the
                        // RatingBar takes; a null rating hides the bar instead.
                        if (admobAd.getStarRating() == null) {
                            adView.getStarRatingView().setVisibility(View.INVISIBLE);
                        } else {
                            ((RatingBar)adView.getStarRatingView()).setRating(admobAd.getStarRating().floatValue());
                            adView.getStarRatingView().setVisibility(View.VISIBLE);
                        }

                        if (admobAd.getAdvertiser() == null) {
                            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                        } else {
                            ((TextView) adView.getAdvertiserView()).setText(admobAd.getAdvertiser());
                            adView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }
                        // The ad is bound only after all asset views are registered and filled, so
                        // the view is complete when the network attaches to it.
                        adView.setNativeAd(admobAd);
                        VideoController vc = admobAd.getVideoController();
                        // Listen for video events only when the ad has a video asset.
                        if (vc.hasVideoContent()) {
                            vc.setVideoLifecycleCallbacks(new AdVideoCallbacks(SearchUserActivity1.this));
                        }
                        // Clearing first means that repeated callbacks replace the ad instead of
                        // stacking several in the container.
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                }
            }
        };

        // The network is picked by a static string on AdManager; a value other than "Admob" or
        // "Facebook" loads no ad, and the container stays as the layout left it.
        if (AdManager.adNetwork.equals("Admob")) {
            adManager.loadAdmobNative(this, adListener);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adManager.loadFacebookNative(this, adListener);
        }

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through the dispatcher, so any registered back callbacks run just as for
                // the system back key.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        phoneInput = findViewById(R.id.my_phone_input);
        numberText = findViewById(R.id.tv_no);
        operatorText = findViewById(R.id.tv_operator);
        circleText = findViewById(R.id.tv_circle);
        operatorIcon = findViewById(R.id.iv_icon);
        resultLayout = findViewById(R.id.result);
        closeIcon = findViewById(R.id.close);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; the entered number and the last result texts stay and
                // reappear on the next successful check.
                resultLayout.setVisibility(View.GONE);
            }
        });

        checkButton = findViewById(R.id.btn_check);

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An invalid entry never reaches the parsing or database code and just shows a
                // toast and hides the result panel.
                if (phoneInput.isValid()) {
                    // Any exception inside, such as a null screen extra or a record with a null
                    // name, is caught at the end and shown as a failed check with the panel
                    // hidden.
                    try {
                        String countryCode = "";

                        // The capture takes the text between "Country Code:" and "National Number"
                        // in the parsed number's string form; for "Country Code: 91 National
                        // Number: 9876543210" it captures " 91 ", and the spaces are stripped
                        // later. The loop keeps the last match, and with no match countryCode
                        // stays empty.
                        Matcher matcher = Pattern.compile("Country Code:(.+?)National Number").matcher(phoneInput.getPhoneNumber().toString());
                        while (matcher.find()) {
                            countryCode = matcher.group(1);
                        }

                        // The SIM flow still needs a valid number, but it skips the database and
                        // hands position on to SimActivity.
                        if (screen.equals("SIM")) {
                            itemClickListener.onItemSelected(position, "SimActivity","SimActivity");
                            return;
                        }

                        phoneDatabase = new CallDatabaseHelper(SearchUserActivity1.this, getFilesDir().getAbsolutePath());
                        try {
                            // A failed copy is only logged and the query still runs, so a missing
                            // database shows up as an exception caught below.
                            phoneDatabase.copyDatabaseIfMissing();
                        } catch (IOException e) {
                            Log.e("Details", e.getMessage());
                        }

                        // Removes the "+" and the space-free country code to leave the national
                        // number; for "+919876543210" with code " 91 " this gives "9876543210".
                        String number = phoneInput.getNumber().replace("+"+countryCode.toString().replace(" ", ""), "");
                        // Only the leading four digits are the lookup key: "9876543210" becomes
                        // "9876", while a number of four or fewer characters is used whole.
                        if (number.length() > 4) {
                            number = number.substring(0, 4);
                        }

                        // Spaces are stripped from both the prefix and the code, so " 91 " is
                        // queried as "91"; only the first returned record is used below.
                        List<CallRecord> records = phoneDatabase.queryCalls(number.replace(" ", ""), countryCode.replace(" ", ""));
                        if (records.size() > 0) {
                            // Names are compared ignoring case, so the operator text stored in the
                            // database may use any capitalization.
                            if (records.get(0).name.equalsIgnoreCase("AIRTEL") ||
                                    records.get(0).name.equalsIgnoreCase("Airtel")) {
                                operatorIconResId = R.drawable.airtel;
                            } else if (records.get(0).name.equalsIgnoreCase("VODAFONE")) {
                                operatorIconResId = R.drawable.vodafone;
                            } else if (records.get(0).name.equalsIgnoreCase("AIRCEL")) {
                                operatorIconResId = R.drawable.aircel;
                            } else {
                                if (records.get(0).name.equalsIgnoreCase("RELIANCE CDMA") ||
                                        records.get(0).name.equalsIgnoreCase("RELIANCE GSM")) {
                                    operatorIconResId = R.drawable.rel;
                                } else if (records.get(0).name.equalsIgnoreCase("CELLONE GSM") ||
                                        records.get(0).name.equalsIgnoreCase("BSNL")) {
                                    operatorIconResId = R.drawable.cellone;
                                } else if (records.get(0).name.equalsIgnoreCase("LOOP MOBILE")) {
                                    operatorIconResId = R.drawable.loop;
                                } else if (records.get(0).name.equalsIgnoreCase("TATA INDICOM")) {
                                    operatorIconResId = R.drawable.datacom;
                                } else if (records.get(0).name.equalsIgnoreCase("DATACOM") ||
                                        records.get(0).name.equalsIgnoreCase("VIDEOCON")) {
                                    operatorIconResId = R.drawable.videocon;
                                } else if (records.get(0).name.equalsIgnoreCase("ETISALAT")) {
                                    operatorIconResId = R.drawable.vodafone;
                                } else if (records.get(0).name.equalsIgnoreCase("DOLPHIN")) {
                                    operatorIconResId = R.drawable.dolphin;
                                } else if (records.get(0).name.equalsIgnoreCase("RELIANCE GSM")) {
                                    operatorIconResId = R.drawable.vodafone;
                                } else if (records.get(0).name.equalsIgnoreCase("UNINOR")) {
                                    operatorIconResId = R.drawable.uni;
                                } else if (records.get(0).name.equalsIgnoreCase("S TEL")) {
                                    operatorIconResId = R.drawable.stel;
                                } else if (records.get(0).name.equalsIgnoreCase("MTS CDMA") ||
                                        records.get(0).name.equalsIgnoreCase("MTS")) {
                                    operatorIconResId = R.drawable.mts;
                                } else if (records.get(0).name.equalsIgnoreCase("TATA DOCOMO")) {
                                    operatorIconResId = R.drawable.docomo;
                                } else if (records.get(0).name.equalsIgnoreCase("CELLONE GSM")) {
                                    operatorIconResId = R.drawable.bsnl;
                                } else if (records.get(0).name.equalsIgnoreCase("SPICE")) {
                                    operatorIconResId = R.drawable.spice;
                                } else if (records.get(0).name.equalsIgnoreCase("VIRGIN")) {
                                    operatorIconResId = R.drawable.virgin;
                                } else if (records.get(0).name.equalsIgnoreCase("IDEA")) {
                                    operatorIconResId = R.drawable.idea;
                                } else {
                                    // Any operator name not listed above falls back to the
                                    // landline drawable, so operatorIconResId is always set before
                                    // it is used.
                                    operatorIconResId = R.drawable.landline;
                                }
                            }
                            operatorIcon.setImageResource(R.drawable.rel);
                            // The number is shown as the input returns it, not as the shortened
                            // prefix that was used for the lookup.
                            String noMobile = phoneInput.getNumber();
                            numberText.setText("Number. : "+noMobile);
                            String operator = records.get(0).name;
                            operatorText.setText("SIM Operator : "+operator);
                            String circle = records.get(0).location;
                            circleText.setText("Circle : "+circle);
                            // This sets the final icon and replaces the one set just above.
                            operatorIcon.setImageResource(operatorIconResId);
                            // The panel appears only after the number, operator and circle texts
                            // and the icon are all set, so it never shows partial values.
                            resultLayout.setVisibility(View.VISIBLE);

                        } else {
                            // An empty result, for a prefix or country code not in the database,
                            // is treated as a wrong number and hides any earlier result.
                            Toast.makeText(SearchUserActivity1.this, "Your Number is Wrong", Toast.LENGTH_SHORT).show();
                            resultLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SearchUserActivity1.this, "Number check failed", Toast.LENGTH_SHORT).show();
                        resultLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Same outcome as an empty lookup: a toast and a hidden result panel.
                    Toast.makeText(SearchUserActivity1.this, "Enter invalid number", Toast.LENGTH_SHORT).show();
                    resultLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The ads shown here are released with the screen.
        if (admobAd != null) {
            // Each ad is checked on its own, since on this screen only one network loads and the
            // other field may still be null.
            admobAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
