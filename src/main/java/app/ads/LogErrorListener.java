package app.ads;

import android.util.Log;

import f.a.b.t;

/**
 * A single shared instance that only logs. Concatenating with "" makes a null error print as
 * "null".
 */
public final class LogErrorListener implements f.a.b.p.a {

    public static final LogErrorListener instance = new LogErrorListener();

    @Override
    public final void a(t error) {
        Log.d("Error.Response", error + "");
    }
}
