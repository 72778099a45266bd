// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.formats.NativeAd.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Holds the image type that native ads hand out for their pictures. */
public abstract class NativeAd {
    /** One picture of a native ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
