/*
 * Facebook ad listener whose constructor and every callback (error, load, click, impression) have
 * empty bodies, so events reach it and stop.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookAdListener implements AdListener {

    public FacebookAdListener(AdManager adManager) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
