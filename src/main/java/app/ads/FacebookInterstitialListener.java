package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.util.callback.AdEventCallback;

/**
 * Loads and then shows an interstitial, reporting the close back to the owning manager with the
 * slot, id and placement it was created for.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final AdManager handler;
    public final int slotIndex;
    public final String adId;
    public final String placementId;
    public final AdEventCallback callback;
    public final InterstitialAd interstitialAd;

    public FacebookInterstitialListener(AdManager handler, int slotIndex, String adId, String placementId, AdEventCallback callback, InterstitialAd interstitialAd2) {
        this.handler = handler;
        this.slotIndex = slotIndex;
        this.adId = adId;
        this.placementId = placementId;
        this.callback = callback;
        this.interstitialAd = interstitialAd2;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        this.handler.adCallback.onItemSelected(this.slotIndex, this.adId, this.placementId);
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
