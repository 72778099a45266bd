// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.AdSize.
package com.facebook.ads;

/** A banner height in dp; banners are as wide as their parent. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
