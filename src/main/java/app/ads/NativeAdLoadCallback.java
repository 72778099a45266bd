/*
 * Collects each unified native ad from the AdManager's loader into loadedNativeAds. It reports
 * true with the google source once the loader has finished.
 */
package app.ads;

import app.callback.ResultListener;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdManager adManager;
    public final ResultListener loadingListener;

    public NativeAdLoadCallback(AdManager adManager, ResultListener loadingListener) {
        this.adManager = adManager;
        this.loadingListener = loadingListener;
    }

    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The ad is added before the isLoading check, so the last ad is already in the list when
        // the listener is told.
        this.adManager.loadedNativeAds.add(nativeAd);
        // Report only once the loader has no more ads in flight.
        if (!this.adManager.adLoader.isLoading()) {
            this.loadingListener.onResult(true, "google");
        }
    }
}
