/*
 * Logs any Volley request error at debug level; being stateless, one shared instance serves every
 * caller.
 */
package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LogErrorListener implements Response.ErrorListener {

    public static final LogErrorListener instance = new LogErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error + "");
    }
}
