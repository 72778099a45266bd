/*
 * On any Volley error, runs the splash screen's FallbackTask, the same step SplashConfigListener
 * takes for an empty array, and leaves the static ad IDs unchanged.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prisazo.callername.FirstSplashScreen;

public final class SplashErrorListener implements Response.ErrorListener {
    public final FirstSplashScreen splashScreen;


    public SplashErrorListener(FirstSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        splashScreen.new FallbackTask().execute();
    }
}
