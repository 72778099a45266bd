package app.ads;

import com.prisazo.callername.FirstSplashScreen;

import java.util.HashMap;
import java.util.Map;

public final class PackageNameRequest extends f.a.b.v.h_2 {
    public final FirstSplashScreen screen;
    public PackageNameRequest(FirstSplashScreen screen, String url, int method, String requestUrl, f.a.b.p.b listener, f.a.b.p.a errorListener) {
        super(method, requestUrl, listener, errorListener);
        this.screen = screen;
    }

    /**
     * Sends this app's package name under the key pkg_name.
     */
    @Override
    public Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        String packageName = screen.getPackageName();
        params.put("pkg_name", packageName);
        return params;
    }
}
