/*
 * Google Mobile Ads video lifecycle callback that keeps a reference to CallerInfoActivity; its
 * only override, onVideoEnd, does nothing.
 */
package app.callerinfo;

import com.prisazo.callername.activity.CallerInfoActivity;

import com.google.android.gms.ads.VideoController;

public class CallerInfoCallback extends VideoController.VideoLifecycleCallbacks {

    public final CallerInfoActivity activity;

    public CallerInfoCallback(CallerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
    }

}
