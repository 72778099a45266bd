/*
 * Video lifecycle callback for a native ad; its constructor and onVideoEnd do nothing.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class AdVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public AdVideoCallback(BatteryInfoFragment fragment) {
    }

    @Override
    public void onVideoEnd() {
    }
}
