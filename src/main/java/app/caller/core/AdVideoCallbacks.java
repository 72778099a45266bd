package app.caller.core;

import com.google.android.gms.ads.VideoController;
import com.prisazo.callername.SearchUserActivity;

/**
 * Receives video events for SearchUserActivity's Google native ad but takes no action on any of
 * them.
 */
public class AdVideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    /**
     * The activity is not kept, so no video event reaches it from here.
     */
    public AdVideoCallbacks(SearchUserActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
