// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.AdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner: a plain FrameLayout. loadAd reports on the main looper; with an ad unit id it shows a
 * text line "Ad <unit id>" and calls onAdLoaded, without one it calls onAdFailedToLoad.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The listener in place when the result arrives is the one told. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final String unitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
                return;
            }
            showBanner(unitId);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    private void showBanner(String unitId) {
        TextView text = new TextView(getContext());
        text.setText("Ad " + unitId);
        text.setGravity(Gravity.CENTER);
        int width = LayoutParams.MATCH_PARENT;
        int height = LayoutParams.WRAP_CONTENT;
        // Google Mobile Ads throws if no size is set before loadAd; this stub falls back to full
        // width and wrapped height.
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            width = Math.round(adSize.width * density);
            height = Math.round(adSize.height * density);
        }
        removeAllViews();
        addView(text, new LayoutParams(width, height));
    }
}
