// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.Ad.
package com.facebook.ads;

/** Any Audience Network ad: it loads and reports to its listener. */
public interface Ad {
    /**
     * Declares only loadAd; the real interface also has destroy().
     */
    void loadAd();
}
