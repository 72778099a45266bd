// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.InterstitialAd.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd reports on the main looper (loaded with a placement id, an error
 * without one); show() reports onInterstitialDisplayed and then onInterstitialDismissed, so the
 * caller's flow goes on.
 */
public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** The listener in place when a result arrives is the one told. */
    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        mainHandler.post(() -> {
            loaded = placementId != null && !placementId.isEmpty();
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, AdError.missingPlacementId());
            }
        });
    }

    /** Returns false and shows nothing until an ad has loaded; an ad is shown once. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Unlike Audience Network, no screen opens: dismissal follows display at once, with no
        // user closing anything.
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onInterstitialDisplayed(this);
            }
        });
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
