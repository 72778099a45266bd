/*
 * A Volley string request that sends this app's own package name as the form parameter pkg_name,
 * read from the splash screen each time the body is built.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.prisazo.callername.FirstSplashScreen;

import java.util.HashMap;
import java.util.Map;

public final class PackageNameRequest extends StringRequest {
    public final FirstSplashScreen screen;
    public PackageNameRequest(FirstSplashScreen screen, String url, int method, String requestUrl, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, requestUrl, listener, errorListener);
        this.screen = screen;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        String packageName = screen.getPackageName();
        params.put("pkg_name", packageName);
        return params;
    }
}
