/*
 * Shows the device's battery readings and time since boot on one page, and fills a native ad slot
 * beneath them. onCreateView inflates the layout, captures the current sticky battery broadcast in
 * batteryIntent, binds the views, starts a native ad load through AdManager and calls
 * updateBatteryInfo. onResume calls updateBatteryInfo again with that same intent, so battery
 * values stay at the view-creation snapshot while uptime is recomputed. The load reports back
 * through adLoadListener, which builds a Facebook or Google ad view into adContainer, and
 * onDestroy releases whichever ads are held.
 */
package app.ads;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.callback.ResultListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfoFragment extends Fragment {

    public View rootView;
    /**
     * These are null until onCreateView binds them, and updateBatteryInfo skips any that is still
     * null, for example when the layout lacks that id.
     */
    public TextView batteryLevelView, chargingStatusView, technologyView, voltageView, temperatureView, batteryHealthView
            , uptimeView;
    /**
     * Holds the ACTION_BATTERY_CHANGED snapshot taken in onCreateView; it is never refreshed, so
     * later updates reuse these values.
     */
    public Intent batteryIntent;
    public ProgressBar batteryProgressBar;
    /**
     * Created anew in each onCreateView with the host activity; the listener reads its nativeAd
     * and loadedNativeAds after a load.
     */
    public AdManager adManager;
    /**
     * The callback given to the load call; it renders the ad of whichever network the result
     * names.
     */
    public ResultListener adLoadListener;
    public LinearLayout adContainer;
    /**
     * The Facebook ad currently shown, kept so that onDestroy can release it.
     */
    public NativeAd nativeAd;

    /**
     * The Google ad currently shown; a different ad that replaces it is destroyed first, and
     * onDestroy releases the last one.
     */
    public UnifiedNativeAd nativeAdData;         //Google

    /**
     * Copies each reading from batteryIntent into its view and writes the uptime, so it must run
     * after onCreateView has set batteryIntent and the views. Missing extras come back as -1 or
     * the given default rather than failing.
     */
    public void updateBatteryInfo() {
        if (batteryLevelView != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Shown as 50.0 when the level or scale extra is missing, and the progress bar is then
            // left untouched.
            float levelPercent = 50;
            if (level != -1 && scale != -1) {
                // The bar gets the raw level, not the percent; the two agree only when scale is
                // 100.
                batteryProgressBar.setProgress(level);
                // Float division keeps fractions: level 45 with scale 50 gives 45/50*100 = 90.0,
                // shown as "90.0".
                levelPercent = ((float) level / (float) scale) * 100;
            }
            batteryLevelView.setText(String.valueOf(levelPercent));
        }

        if (chargingStatusView != null) {
            // -1 (extra absent) and 0 (unplugged) both fall to the default.
            int chargingStatus = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            String chargingMode;
            switch (chargingStatus) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    chargingMode = "AC Charging";
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    chargingMode = "USB Charging";
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    chargingMode = "WIRELESS Charging";
                    break;
                default:
                    chargingMode = "NOT Charging";
            }
            chargingStatusView.setText(chargingMode);
        }
        if (technologyView != null) {
            // This is read from the extras bundle directly, so if the extra is absent the view
            // gets null text.
            String technology = batteryIntent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            technologyView.setText(technology);

        }
        if (voltageView != null) {
            // EXTRA_VOLTAGE is in millivolts and is shown as a bare number; -1 appears when the
            // extra is missing.
            int voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            voltageView.setText(String.valueOf(voltage));
        }
        if (temperatureView != null) {
            int temperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            // The extra is in tenths of a degree Celsius, so 312 becomes 31.2 *C; a missing extra
            // shows -0.1 *C.
            temperatureView.setText((float) temperature / 10 + " *C");

        }
        if (batteryHealthView != null) {
            // Defaults to BATTERY_HEALTH_UNKNOWN when absent; any code other than the five tested
            // below, including that default, reads "Unknown".
            int health = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            String healthString;

            if (health == BatteryManager.BATTERY_HEALTH_GOOD)
                healthString = "Good";
            else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT)
                healthString = "Over Heat";
            else if (health == BatteryManager.BATTERY_HEALTH_DEAD)
                healthString = "Dead";
            else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE)
                healthString = "Over Voltage";
            else if (health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE)
                healthString = "Unspecified Failure";
            else
                healthString = "Unknown";
            batteryHealthView.setText(healthString);
        }
        if (uptimeView != null) {

            // Milliseconds since boot, counting time spent asleep.
            long upTime = SystemClock.elapsedRealtime();

            StringBuffer sb = new StringBuffer();


            // Each step takes whole units off the remainder, largest first, and skips a unit whose
            // test fails. The tests are strict, so exactly 86,400,000 ms skips days and prints "24
            // hours ". For example, 90,061,500 ms gives 1 day, the remainder 3,661,500 gives 1
            // hour, 61,500 gives 1 min. and 1,500 gives 1 sec., so the text is "1 days 1 hours 1
            // min. 1 sec.". At 1,000 ms or less the text is empty.
            if (upTime > 86400000L) {
                long numDays = upTime / 86400000L;
                sb.append(numDays);
                sb.append(" days ");
                upTime = upTime % 86400000L; //remaining
            }
            if (upTime > 3600000L) {
                long numHours = upTime / 3600000L;
                sb.append(numHours);
                sb.append(" hours ");
                upTime = upTime % 3600000L; //remaining
            }
            if (upTime > 60000L) {
                long numMin = upTime / 60000L;
                sb.append(numMin);
                sb.append(" min. ");
                upTime = upTime % 60000L; //remaining
            }
            if (upTime > 1000L) {
                long numSec = upTime / 1000L;
                sb.append(numSec);
                sb.append(" sec.");
                upTime = upTime % 1000L; //remaining
            }

            uptimeView.setText(sb.toString());

        }
    }
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Refreshes the page each time it comes back; only the uptime changes, since batteryIntent is
     * not re-read.
     */
    public void onResume() {
        super.onResume();
        updateBatteryInfo();

    }
    public BatteryInfoFragment() {
        // Required empty public constructor
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");

        }
    }

    /**
     * Builds the page, starts the ad load and fills the battery views; the ad appears later, when
     * adLoadListener is called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_system_info_page1, container , false);

        // A null receiver registers nothing and returns the last sticky battery broadcast, so
        // there is nothing to unregister.
        batteryIntent = getActivity().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        batteryLevelView = (TextView) rootView.findViewById(R.id.batt_level_value);
        chargingStatusView = (TextView) rootView.findViewById(R.id.batt_status_val);
        technologyView= (TextView) rootView.findViewById(R.id.batt_tech_val);
        voltageView= (TextView) rootView.findViewById(R.id.batt_voltage_val);
        temperatureView= (TextView) rootView.findViewById(R.id.batt_temp_val);
        batteryHealthView= (TextView) rootView.findViewById(R.id.batt_health_val);

        batteryProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        uptimeView= (TextView) rootView.findViewById(R.id.system_up_time);

        adManager = new AdManager(getActivity());
        adContainer = rootView.findViewById(R.id.native_ad_container);

        // Each result replaces the content of the ad slot. The network string is matched in lower
        // case here, unlike the capitalised AdManager.adNetwork values checked below.
        adLoadListener = new ResultListener() {
            @Override
            public void onResult(boolean isAdmob, String adNetwork)
            {
                // A result that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                if (adNetwork.equals("facebook")) {
                    if (adManager != null) {
                        if (adManager.nativeAd != null) {
                            // Kept in the field so that onDestroy can destroy it.
                            nativeAd = adManager.nativeAd;
                            adContainer = rootView.findViewById(R.id.native_ad_container);
                            // Inflated against adContainer for its layout parameters but not
                            // attached; the container is emptied first so that it holds only this
                            // ad.
                            LinearLayout adView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ad_unit, adContainer, false);
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                            // Looked up through rootView, which now includes the added ad unit;
                            // index 0 puts the AdChoices view before any existing children.
                            LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
                            AdChoicesView adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
                            adChoicesContainer.addView(adChoicesView, 0);
                            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                            TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                            TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                            nativeAdTitle.setText(nativeAd.getAdvertiserName());
                            nativeAdBody.setText(nativeAd.getAdBodyText());
                            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                            // INVISIBLE keeps the button's space in the layout when the ad has no
                            // call to action.
                            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                            // Only the title and the call-to-action button react to clicks; the
                            // media and icon views are passed separately to the registration.
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);

                            nativeAd.registerViewForInteraction(
                                    adView,
                                    nativeAdMedia,
                                    nativeAdIcon,
                                    clickableViews);
                        }
                    }
                }else if (adNetwork.equals("google")) {
                    if (adManager != null) {
                        // Only the first entry of loadedNativeAds is used; an empty list leaves
                        // the slot as it was.
                        if (adManager.loadedNativeAds.size() > 0) {
                            // The previous ad is released with destroy() before it is replaced, so only
                            // one loaded ad is held at a time; the same ad again stays as it is.
                            if (nativeAdData != null && nativeAdData != adManager.loadedNativeAds.get(0)) {
                                nativeAdData.destroy();
                            }
                            nativeAdData = adManager.loadedNativeAds.get(0);

                            LayoutInflater inflater = getLayoutInflater();
                            // Inflated with no parent; it is added to adContainer at the end.
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater.inflate(R.layout.ad_unified_admob, null);


                            // Every asset view is registered on the ad view before its content is
                            // set and before setNativeAd binds the ad.
                            adView.setMediaView(adView.findViewById(R.id.ad_media));
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                            ((TextView) adView.getHeadlineView()).setText(nativeAdData.getHeadline());
                            // Each optional asset follows one rule: a null value hides its view,
                            // otherwise the view is filled and shown. INVISIBLE keeps the space,
                            // while only the icon uses GONE and collapses.
                            if (nativeAdData.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(nativeAdData.getBody());
                            }
                            if (nativeAdData.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) adView.getCallToActionView()).setText(nativeAdData.getCallToAction());
                            }
                            if (nativeAdData.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(nativeAdData.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }
                            if (nativeAdData.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(nativeAdData.getPrice());
                            }
                            if (nativeAdData.getStore() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(nativeAdData.getStore());
                            }
                            if (nativeAdData.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView())
                                        .setRating(nativeAdData.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }
                            if (nativeAdData.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(nativeAdData.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            // Binds the ad to the view once every asset view is registered and
                            // filled.
                            adView.setNativeAd(nativeAdData);


                            VideoController vc = nativeAdData.getVideoController();
                            // The callback is attached only when the ad has video content.
                            if (vc.hasVideoContent()) {
                                vc.setVideoLifecycleCallbacks(new AdVideoCallback(BatteryInfoFragment.this));
                            }
                            // Anything already in the slot, including a Facebook ad view, is
                            // removed before the Google ad view is added.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);


                        }
                    }
                }
            }
        };

        // The static AdManager.adNetwork chooses the loader by exact, case-sensitive match; with
        // any other value no ad is requested and the slot keeps its layout content.
        if(AdManager.adNetwork.equals("Admob")) {
            adManager.loadAdmobNative(getActivity(), adLoadListener);
        } else if(AdManager.adNetwork.equals("Facebook")){
            adManager.loadFacebookNative(getActivity(), adLoadListener);
        }
        // First fill of the battery views, done before the view is returned; onResume repeats it.
        updateBatteryInfo();

        return rootView;

    }

    @Override
    public void onDestroy() {
        // The ads shown here are released with the page.
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        // The Facebook and Google ads are released separately, since either, both or neither may
        // have been shown.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
