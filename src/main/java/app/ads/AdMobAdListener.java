package app.ads;

import android.util.Log;

import app.util.callback.AdEventCallback;

/**
 * Every outcome (load failure, click-through, close) releases the callback first so a waiting
 * caller is never left blocked.
 */
public class AdMobAdListener extends com.google.android.gms.ads.AdListener {
    public final AdManager host;
    public final AdEventCallback callback;
    public final com.google.android.gms.ads.InterstitialAd fallback;
    public final int slot;
    public final String adUnitId;
    public final String tag;

    public AdMobAdListener(AdManager manager, AdEventCallback callback2, com.google.android.gms.ads.InterstitialAd fallback2, int slot2, String adUnitId2, String tag2) {
        this.host = manager;
        this.callback = callback2;
        this.fallback = fallback2;
        this.slot = slot2;
        this.adUnitId = adUnitId2;
        this.tag = tag2;
    }

    public void onAdFailedToLoad(int error) {
        if (callback != null) {
            callback.onComplete();
        }
        Log.d("admob_error", String.valueOf(error));
    }

    /**
     * After releasing the callback, control passes to the fallback object.
     */
    public void onAdLoaded() {
        if (callback != null) {
            callback.onComplete();
        }
        this.fallback.show();
    }

    /**
     * The close is reported with the slot, unit id and tag this listener was built with.
     */
    public void onAdClosed() {
        if (callback != null) {
            callback.onComplete();
        }
        this.host.adCallback.onItemSelected(this.slot, this.adUnitId, this.tag);
    }
}
