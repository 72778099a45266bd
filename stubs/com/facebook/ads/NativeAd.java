// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * A native ad. loadAd reports on the main looper: with a placement id the ad gets plain text
 * assets made from that id and a solid-colour icon, then onAdLoaded; without one, onError. The
 * assets are null (and there is no call to action) until a load has succeeded.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener adListener;
    private String advertiserName;
    private String bodyText;
    private String socialContext;
    private String callToAction;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** The listener in place when the result arrives is the one told. */
    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (adListener != null) {
                    adListener.onError(this, AdError.missingPlacementId());
                }
                return;
            }
            advertiserName = "Advertiser of " + placementId;
            bodyText = "An ad served for " + placementId;
            socialContext = "Placement " + placementId;
            callToAction = "Learn More";
            // Audience Network later calls onMediaDownloaded for a native ad; this stub never
            // does.
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return bodyText;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public boolean hasCallToAction() {
        return callToAction != null;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Shows the icon and the ad's picture (one colour, made from the placement id) in the given
     * views, and makes each clickable view report onAdClicked.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        // Unlike Audience Network, no impression is logged, so onLoggingImpression never fires.
        int colour = 0xFF000000 | String.valueOf(placementId).hashCode();
        if (adIconView != null) {
            adIconView.setImageDrawable(new ColorDrawable(colour));
        }
        if (mediaView != null) {
            mediaView.setBackground(new ColorDrawable(colour));
        }
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked(this);
                }
            });
        }
    }

    /** The stand-in ad holds nothing to release. */
    public void destroy() {
    }
}
