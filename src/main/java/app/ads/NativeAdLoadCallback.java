package app.ads;

import android.os.RemoteException;

import app.callback.ResultListener;
import d.s.t;

/**
 * Collects each loaded native ad into the manager and reports success once loading has ended.
 */
public class NativeAdLoadCallback implements f.e.b.a.a.r.j.a {
    public final AdManager owner;
    public final ResultListener loadingListener;

    public NativeAdLoadCallback(AdManager owner2, ResultListener loadingListener2) {
        this.owner = owner2;
        this.loadingListener = loadingListener2;
    }

    public void a(f.e.b.a.a.r.j nativeAd) {
        this.owner.nativeAds.add(nativeAd);
        f.e.b.a.a.c_2 adLoader = this.owner.loader;
        boolean loading;
        // If the check fails, loading is treated as finished so that the result is still reported.
        try {
            loading = adLoader.b.s();
        } catch (RemoteException e) {
            t.d("Failed to check if ad is loading.", e);
            loading = false;
        }
        // Report only once the loader has no more ads in flight.
        if (!loading) {
            this.loadingListener.onResult(true, "google");
        }
    }
}
