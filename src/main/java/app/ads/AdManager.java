/*
 * Loads and shows ads from Facebook Audience Network and Google AdMob in three forms: banners
 * placed into a LinearLayout, full-screen interstitials, and native ads. In each of the six flows,
 * a failure on the first network starts the same kind of request on the other network. The unit
 * IDs and adNetwork are static and shared by every instance, so they have to be filled
 * (SplashConfigListener writes them) before any load reads them. The interstitial methods cover
 * the screen with a spinner, show the ad once it loads, and then pass selectedItem, action and
 * extra to adCallback, so they need the two-argument constructor. Native loads report through a
 * ResultListener and keep their loader and ad objects in instance fields, and the listener classes
 * used in the fallbacks receive AdManager.this so they can reach that state.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.callback.ItemSelectListener;
import app.callback.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    public static ArrayList<CallInfo> moreApps = new ArrayList<>();

    /**
     * These are static, so the IDs that SplashConfigListener writes once are seen by every
     * AdManager. They start as empty strings rather than null, so adNetwork.equals() cannot
     * throw before the config arrives.
     */
    public static String fbBannerId = "", fbInterstitialId = "", admobBannerId = "", admobInterstitialId = "", admobNativeId = "", fbNativeId = "", adNetwork = "";
    /**
     * The interstitial requests read this flag: when true they attach AdMobAdapter extras with
     * "npa" set to "1", and when false they send a plain request.
     */
    public boolean useNonPersonalizedAds = false;
    /**
     * Replaced by a new empty list at the start of each AdMob native request, including the
     * fallback in loadFacebookNative, so a reference a caller kept to the old list is no longer
     * the one this field points to.
     */
    public List<UnifiedNativeAd> loadedNativeAds = new ArrayList<>();
    /**
     * Overwritten by each AdMob native request from either native method, so it points at the most
     * recent loader only.
     */
    public AdLoader adLoader;
    /**
     * Overwritten by each Facebook native request, including the fallback in loadAdmobNative; only
     * the latest Facebook native ad is kept.
     */
    public NativeAd nativeAd;
    /**
     * Context for every ad view, interstitial, progress dialog, colour lookup and display-metrics
     * read in this class.
     */
    public Activity activity;
    /**
     * Receives the selected item, action and extra once an interstitial is closed or dismissed, or
     * is skipped because its unit ID is null; null when the one-argument constructor was used.
     */
    public ItemSelectListener adCallback;

    /**
     * Leaves adCallback null, so an instance built this way suits banners, native ads and the
     * network check, while the interstitial methods call adCallback directly.
     */
    @SuppressLint("CommitPrefEdits")
    public AdManager(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("CommitPrefEdits")
    public AdManager(Activity activity, ItemSelectListener adCallback) {
        this.activity = activity;
        this.adCallback = adCallback;
    }

    /**
     * Returns false both when there is no active network (getActiveNetworkInfo gives null) and
     * when the active one is not connected; the null test comes first so the second call is only
     * made on a non-null result.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    /**
     * Tries Facebook first: on success the callback gets (false, "facebook") and the ad stays in
     * nativeAd. On error, a one-ad AdMob request takes over and is handed the same callback, with
     * AdMob listener classes that receive this AdManager.
     */
    public void loadFacebookNative(Context context, ResultListener callback) {
        nativeAd = new NativeAd(context, fbNativeId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob native ad
                loadedNativeAds = new ArrayList<>();
                String adUnitId = admobNativeId;
                // Built with AdManager.this rather than the anonymous listener, so it works on
                // this instance's fields.
                NativeAdLoadCallback loadedListener = new NativeAdLoadCallback(AdManager.this, callback);
                AdMobNativeFailureListener adListener = new AdMobNativeFailureListener(AdManager.this);
                AdLoader loader = new AdLoader.Builder(context, adUnitId).forUnifiedNativeAd(loadedListener).withAdListener(adListener).build();
                adLoader = loader;
                // Asks for exactly one native ad; adLoader was set just before, so the field holds
                // this fallback loader.
                loader.loadAds(new AdRequest.Builder().build(), 1);
                Log.e("getnativesize", adError.getErrorMessage());


            }

            @Override
            public void onAdLoaded(Ad ad) {
                callback.onResult(false, "facebook");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        // The listener is registered before loadAd, so the outcome of this request reaches it.
        nativeAd.loadAd();
    }

    /**
     * Mirror of loadFacebookNative with the order reversed: AdMob first, one ad, with
     * loadedNativeAds cleared beforehand. On AdMob failure a Facebook native ad is requested and
     * FacebookNativeAdListener gets the same callback.
     */
    public void loadAdmobNative(Context context, ResultListener callback) {
        loadedNativeAds = new ArrayList<>();

        String adUnitId = admobNativeId;
        // Collects each loaded ad and reports once the adLoader field's loader is done; a later
        // load call that replaces the field changes which loader is checked.
        NativeAdLoadCallback loadedListener = new NativeAdLoadCallback(AdManager.this, callback);
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to a Facebook native ad
                nativeAd = new NativeAd(context, fbNativeId);
                // The new NativeAd replaces the field before it loads, so readers of nativeAd see
                // this fallback ad and not an earlier one.
                nativeAd.setAdListener(new FacebookNativeAdListener(AdManager.this, callback));
                nativeAd.loadAd();
                Log.e("getnativesize", "  ::get error");
                Log.e("getnativesize", "The previous native ad failed to load. Attempting to load another.");
            }
        };
        AdLoader loader = new AdLoader.Builder(context, adUnitId).forUnifiedNativeAd(loadedListener).withAdListener(adListener).build();
        adLoader = loader;

        adLoader.loadAds(new AdRequest.Builder().build(), 1);
    }

    /**
     * Converts the screen width from pixels to dp and asks AdMob for an anchored adaptive banner
     * of that width in the current orientation; for example, 1080 px at density 3.0 gives 360 dp,
     * and 1080 px at 2.75 gives 392.7, truncated to 392 by the int cast.
     */
    public final com.google.android.gms.ads.AdSize getAdSize() {

        // Uses the default display's full width, so a banner inside a narrower layout is still
        // sized for the whole screen.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Fills the layout with one AdMob adaptive banner, removing whatever it held. If that load
     * fails, the same layout is cleared again and given a 50 dp Facebook banner, whose listener is
     * a FacebookAdListener holding this AdManager.
     */
    public void showAdmobBanner(LinearLayout layout) {

        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(admobBannerId);
        adView.setAdSize(getAdSize());

        layout.removeAllViews();
        layout.addView(adView);

        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to a Facebook banner
                AdView facebookAdView = new AdView(activity, fbBannerId, AdSize.BANNER_HEIGHT_50);
                // Clearing first keeps the layout to a single ad view instead of stacking the
                // failed AdMob view beside the Facebook one.
                layout.removeAllViews();
                layout.addView(facebookAdView);
                facebookAdView.loadAd();
                facebookAdView.setAdListener(new FacebookAdListener(AdManager.this));
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * Facebook-first counterpart of showAdmobBanner: a 50 dp Facebook banner replaces the layout's
     * views, and on error it is swapped for an AdMob adaptive banner sized by getAdSize, with
     * AdmobBannerListener as its listener.
     */
    public void showFacebookBanner(LinearLayout layout) {
        AdView adView = new AdView(activity, fbBannerId, AdSize.BANNER_HEIGHT_50);

        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("fberror", adError.getErrorMessage());
                // Fall back to an AdMob banner
                com.google.android.gms.ads.AdView admobAdView = new com.google.android.gms.ads.AdView(activity);
                AdRequest adRequest = new AdRequest.Builder().build();
                admobAdView.setAdUnitId(AdManager.admobBannerId);
                admobAdView.setAdSize(getAdSize());
                // Removes the failed Facebook view so only the AdMob banner remains in the layout.
                layout.removeAllViews();
                layout.addView(admobAdView);
                admobAdView.loadAd(adRequest);
                admobAdView.setAdListener(new AdmobBannerListener(AdManager.this));
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }
        });
    }

    /**
     * Blocks the screen with a spinner, requests an AdMob interstitial and shows it as soon as it
     * loads; closing it hands selectedItem, action and extra to adCallback. If AdMob fails, the
     * spinner is dismissed and a Facebook interstitial is tried, with FacebookInterstitialListener
     * given the same item arguments, the dismiss action and the ad.
     */
    public void showAdmobInterstitial(final int selectedItem, String action, String extra) {

        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setCancellable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.setWindowColor(activity.getResources().getColor(R.color.background));
        progressDialog.setAnimationSpeed(2);
        progressDialog.setDimAmount(0.5f);
        // The dialog cannot be cancelled by the user, so it stays up until one of the branches
        // below dismisses it.
        progressDialog.show();

        com.google.android.gms.ads.InterstitialAd admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        AdRequest adRequest;
        // The request differs only by the npa extras; the flag is read when this method runs, so
        // changing it affects later calls only.
        if (!useNonPersonalizedAds) {
            adRequest = new AdRequest.Builder().build();
        } else {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        }

        // A null interstitial ID skips the ad entirely: the spinner goes and the caller continues
        // at once with the same arguments.
        if (AdManager.admobInterstitialId == null) {
            progressDialog.dismiss();
            adCallback.onItemSelected(selectedItem, action, extra);
        } else {
            admobInterstitialAd.setAdUnitId(AdManager.admobInterstitialId);
            admobInterstitialAd.loadAd(adRequest);
        }

        admobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
                Log.d("admob_error", String.valueOf(errorCode));
                // Fall back to a Facebook interstitial, reusing the same progress dialog
                InterstitialAd interstitialAd = new InterstitialAd(activity, AdManager.fbInterstitialId);
                // progressDialog::dismiss gives the listener a way to close this method's dialog,
                // and interstitialAd is passed along with the ad the listener is registered on.
                interstitialAd.setAdListener(new FacebookInterstitialListener(AdManager.this, selectedItem, action, extra, progressDialog::dismiss, interstitialAd));
                progressDialog.dismiss();
                // With a null Facebook ID the flow continues without an ad instead of loading one.
                if (AdManager.fbInterstitialId == null) {
                    adCallback.onItemSelected(selectedItem, action, extra);
                } else {
                    interstitialAd.loadAd();
                }
            }

            @Override
            public void onAdLoaded() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The spinner is removed first so it does not sit over the interstitial.
                admobInterstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Closing the ad is the normal end of the flow, and the caller proceeds with the
                // original selection.
                adCallback.onItemSelected(selectedItem, action, extra);
            }
        });
    }

    /**
     * Facebook-first counterpart of showAdmobInterstitial: same spinner, show on load, and
     * adCallback on dismissal. On error, an AdMob interstitial is requested under the same npa
     * rule and AdMobAdListener carries on the flow.
     */
    public void showFacebookInterstitial(final int selectedItem, String action, String extra) {

        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setCancellable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.setWindowColor(activity.getResources().getColor(R.color.background));
        progressDialog.setAnimationSpeed(2);
        progressDialog.setDimAmount(0.5f);
        progressDialog.show();

        InterstitialAd interstitialAd = new InterstitialAd(activity, fbInterstitialId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The spinner was already dismissed in onAdLoaded before the ad was shown, so only
                // the caller needs notifying here.
                adCallback.onItemSelected(selectedItem, action, extra);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob interstitial, reusing the same progress dialog
                com.google.android.gms.ads.InterstitialAd admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
                AdRequest adRequest;
                if (!useNonPersonalizedAds) {
                    adRequest = new AdRequest.Builder().build();
                } else {

                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");

                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                    adRequest = requestBuilder.build();
                }

                if (AdManager.admobInterstitialId == null) {
                    progressDialog.dismiss();
                    adCallback.onItemSelected(selectedItem, action, extra);
                } else {
                    admobInterstitialAd.setAdUnitId(AdManager.admobInterstitialId);
                    admobInterstitialAd.loadAd(adRequest);
                }
                // AdMobAdListener gets the dialog's dismiss and item arguments so it can continue
                // the flow.
                admobInterstitialAd.setAdListener(new AdMobAdListener(AdManager.this, progressDialog::dismiss, admobInterstitialAd, selectedItem, action, extra));
                Log.e("facebookerror", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // show() is reached only after a successful load, once the spinner is gone.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The listener is already attached when loadAd runs, so the result of this request reaches
        // it; a null ID skips the ad and continues at once.
        if (AdManager.fbInterstitialId == null) {
            progressDialog.dismiss();
            adCallback.onItemSelected(selectedItem, action, extra);
        } else {
            interstitialAd.loadAd();
        }
    }
}
