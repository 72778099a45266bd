package app.core.ads;

import com.google.android.gms.ads.VideoController;
import com.prisazo.callername.SearchUserActivity1;

/**
 * Receives video events for SearchUserActivity1's Google native ad but takes no action on any of
 * them.
 */
public class AdVideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    /**
     * The activity is not kept, so no video event reaches it from here.
     */
    public AdVideoCallbacks(SearchUserActivity1 activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
