package app.ads.core;

import com.google.android.gms.ads.VideoController;
import com.prisazo.callername.SimActivity;

/**
 * Receives video events for SimActivity's Google native ad but takes no action on any of them.
 */
public class VideoLifecycleHandler extends VideoController.VideoLifecycleCallbacks {

    /**
     * The activity is not kept, so no video event reaches it from here.
     */
    public VideoLifecycleHandler(SimActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
