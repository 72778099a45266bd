/*
 * Logs two error lines under the getnativesize tag when a native ad fails to load; the host passed
 * to the constructor is not stored.
 */
package app.ads;

import android.util.Log;

public class AdMobNativeFailureListener extends com.google.android.gms.ads.AdListener {
    public AdMobNativeFailureListener(AdManager host) {
    }

    public void onAdFailedToLoad(int error) {
        Log.e("getnativesize", "  ::get error");
        Log.e("getnativesize", "The previous native ad failed to load. Attempting to load another.");
    }
}
