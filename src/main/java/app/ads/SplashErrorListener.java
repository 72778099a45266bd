package app.ads;

import com.prisazo.callername.FirstSplashScreen;

import f.a.b.t;

/**
 * When the config request fails, FallbackTask runs instead of LoadAdsTask, and the ad IDs stay as
 * they were.
 */
public final class SplashErrorListener implements f.a.b.p.a {
    public final FirstSplashScreen splashScreen;


    public SplashErrorListener(FirstSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void a(t error) {
        splashScreen.new FallbackTask().execute();
    }
}
