package app.ads;

/**
 * Passed to AdManager for the AdMob banner that replaces a failed Facebook one; like
 * FacebookAdListener, it leaves every event as it is.
 */
public class AdmobBannerListener extends com.google.android.gms.ads.AdListener {

    /**
     * The AdManager is not kept, so no banner event reaches it through this listener.
     */
    public AdmobBannerListener(AdManager adManager) {
    }
}
