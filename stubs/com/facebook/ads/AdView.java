// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.AdView.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner: a plain FrameLayout. loadAd reports on the main looper; with a placement id it shows a
 * text line "Ad <placement id>" and calls onAdLoaded, without one it calls onError.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /** The listener in place when the result arrives is the one told. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        // Unlike Audience Network, no network request is made; the result is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (adListener != null) {
                    adListener.onError(this, AdError.missingPlacementId());
                }
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad " + placementId);
            text.setGravity(Gravity.CENTER);
            int height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
            removeAllViews();
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }
}
