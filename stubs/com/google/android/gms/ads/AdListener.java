// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads;

/** Hears the events of a banner, interstitial or native ad; every event is optional. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
