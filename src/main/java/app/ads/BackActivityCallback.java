package app.ads;

import com.prisazo.callername.BackActivity;

/**
 * Callback whose onVideoEnd() does nothing; it only holds the activity.
 */
public class BackActivityCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    public final BackActivity activity;

    public BackActivityCallback(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
    }
}
