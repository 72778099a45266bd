/*
 * Passes native ad callbacks to a ResultListener: a load reports false with the facebook source,
 * an error is only logged, and the other events do nothing. The host given to the constructor is
 * not stored.
 */
package app.ads;

import android.util.Log;

import app.callback.ResultListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class FacebookNativeAdListener implements NativeAdListener {
    public final ResultListener loadingListener;

    public FacebookNativeAdListener(AdManager host, ResultListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * No result is sent here, so a listener waiting on onResult gets no call on failure.
     */
    public void onError(Ad ad, AdError adError) {
        Log.e("getnativesize", adError.getErrorMessage());
    }

    public void onAdLoaded(Ad ad) {
        this.loadingListener.onResult(false, "facebook");
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
