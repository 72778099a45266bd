package app.ads;

import android.util.Log;

import app.util.callback.AdEventCallback;

/**
 * Every outcome (load failure, load, close) releases the callback first so a waiting
 * caller is never left blocked.
 */
public class AdMobAdListener extends com.google.android.gms.ads.AdListener {
    public final AdManager adManager;
    public final AdEventCallback callback;
    public final com.google.android.gms.ads.InterstitialAd fallback;
    public final int position;
    public final String action;
    public final String extra;

    public AdMobAdListener(AdManager adManager, AdEventCallback callback, com.google.android.gms.ads.InterstitialAd fallback, int position, String action, String extra) {
        this.adManager = adManager;
        this.callback = callback;
        this.fallback = fallback;
        this.position = position;
        this.action = action;
        this.extra = extra;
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
     * The close is reported with the position, action and extra this listener was built with.
     */
    public void onAdClosed() {
        if (callback != null) {
            callback.onComplete();
        }
        this.adManager.adCallback.onItemSelected(this.position, this.action, this.extra);
    }
}
