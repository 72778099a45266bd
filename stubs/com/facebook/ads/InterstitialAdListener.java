// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.InterstitialAdListener.
package com.facebook.ads;

/** Hears an interstitial: the AdListener events and its showing and closing. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
