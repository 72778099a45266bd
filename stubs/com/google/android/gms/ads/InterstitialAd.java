// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. loadAd reports on the main looper (loaded with an ad unit id, failed without
 * one); show() reports onAdOpened and then onAdClosed, so the caller's flow goes on.
 */
public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The listener in place when a result arrives is the one told. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final String unitId = adUnitId;
        mainHandler.post(() -> {
            loaded = unitId != null && !unitId.isEmpty();
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    /** Does nothing until an ad has loaded; an ad is shown once. */
    public void show() {
        if (!loaded) {
            Log.w(TAG, "The interstitial has not loaded.");
            return;
        }
        loaded = false;
        // Unlike Google Mobile Ads, no screen opens; onAdClosed follows onAdOpened at once,
        // without user action.
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdOpened();
            }
        });
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
