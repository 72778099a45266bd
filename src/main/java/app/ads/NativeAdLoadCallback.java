package app.ads;

import app.callback.ResultListener;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Collects each loaded native ad into the manager and reports success once loading has ended.
 */
public class NativeAdLoadCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdManager owner;
    public final ResultListener loadingListener;

    public NativeAdLoadCallback(AdManager owner2, ResultListener loadingListener2) {
        this.owner = owner2;
        this.loadingListener = loadingListener2;
    }

    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        this.owner.loadedNativeAds.add(nativeAd);
        // Report only once the loader has no more ads in flight.
        if (!this.owner.adLoader.isLoading()) {
            this.loadingListener.onResult(true, "google");
        }
    }
}
