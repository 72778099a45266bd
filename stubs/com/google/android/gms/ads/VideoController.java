// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.VideoController.
package com.google.android.gms.ads;

/** The video part of a native ad. The stand-in ads carry no video. */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public VideoController() {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
