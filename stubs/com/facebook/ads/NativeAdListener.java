// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.NativeAdListener.
package com.facebook.ads;

/** Hears a native ad: the AdListener events and the end of its media download. */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
