// Stand-in for Facebook Audience Network (not served here): com.facebook.ads.AdIconView.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows a native ad's icon; NativeAd.registerViewForInteraction fills it. */
public class AdIconView extends ImageView {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
