package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.util.callback.AdEventCallback;

/**
 * Shows an interstitial once it has loaded, reporting the close back to the owning manager with
 * the position, action and extra it was created for.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final AdManager adManager;
    public final int position;
    public final String action;
    public final String extra;
    public final AdEventCallback callback;
    public final InterstitialAd interstitialAd;

    public FacebookInterstitialListener(AdManager adManager, int position, String action, String extra, AdEventCallback callback, InterstitialAd interstitialAd) {
        this.adManager = adManager;
        this.position = position;
        this.action = action;
        this.extra = extra;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        this.adManager.adCallback.onItemSelected(this.position, this.action, this.extra);
    }

    /**
     * A load failure releases the callback and is logged.
     */
    public void onError(Ad ad, AdError adError) {
        if (callback != null) {
            callback.onComplete();
        }
        Log.e("facebookerror", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    /**
     * The callback fires before show() so the caller is released even if showing does nothing; a
     * null callback is allowed.
     */
    public void onAdLoaded(Ad ad) {
        if (callback != null) {
            callback.onComplete();
        }
        this.interstitialAd.show();
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
