// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.VideoController.
package com.google.android.gms.ads;

/** The video part of a native ad. The stand-in ads carry no video. */
public final class VideoController {
    public VideoController() {
    }

    public boolean hasVideoContent() {
        return false;
    }

    /** With no video, no video event ever reaches the callbacks. */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
