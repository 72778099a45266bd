// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.formats.UnifiedNativeAdView.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame of a native ad: the app names the views that show each asset and fills them itself;
 * setNativeAd then shows the ad's picture in the media view.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setPriceView(View view) {
        this.priceView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStoreView(View view) {
        this.storeView = view;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        // Google Mobile Ads also tracks clicks and impressions on the named views; this stub only
        // fills the media view.
        if (mediaView != null && ad.getIcon() != null) {
            // A drawable draws in one view only, so the media view gets its own copy.
            mediaView.setBackground(ad.getIcon().getDrawable().getConstantState().newDrawable());
        }
    }
}
