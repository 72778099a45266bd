// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.formats.UnifiedNativeAd.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/**
 * A native ad as AdLoader delivers it. The stand-in ads are plain content ads: headline, body,
 * call to action and advertiser are texts made from the ad unit id and the ad's number in its
 * batch, the icon is a solid colour drawn from the unit id, and there is no video. As they are no
 * app-install ads, price, store and star rating are absent (null).
 */
public abstract class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String advertiser;
    private final NativeAd.Image icon;
    private final VideoController videoController = new VideoController();

    protected UnifiedNativeAd(String adUnitId, int number) {
        this.headline = "Ad " + number + " of " + adUnitId;
        this.body = "An ad served for " + adUnitId;
        this.advertiser = "Advertiser of " + adUnitId;
        final Drawable drawable = new ColorDrawable(0xFF000000 | adUnitId.hashCode());
        this.icon = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        // Fixed here; Google Mobile Ads returns each ad's own call to action.
        return "Open";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** The stand-in ad holds nothing to release. */
    public void destroy() {
    }

    /** Hears each native ad an AdLoader delivers. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
