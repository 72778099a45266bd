package app.ads;

import android.util.Log;

import app.util.callback.AdEventCallback;

/**
 * Every outcome (load failure, click-through, close) releases the callback first so a waiting
 * caller is never left blocked.
 */
public class AdMobAdListener extends f.e.b.a.a.b {
    public final AdManager host;
    public final AdEventCallback callback;
    public final f.e.b.a.a.j fallback;
    public final int slot;
    public final String adUnitId;
    public final String tag;

    public AdMobAdListener(AdManager manager, AdEventCallback callback2, f.e.b.a.a.j fallback2, int slot2, String adUnitId2, String tag2) {
        this.host = manager;
        this.callback = callback2;
        this.fallback = fallback2;
        this.slot = slot2;
        this.adUnitId = adUnitId2;
        this.tag = tag2;
    }

    public void a(int error) {
        AdEventCallback adEventCallback = this.callback;
        if (adEventCallback != null) {
            adEventCallback.onComplete();
        }
        Log.d("admob_error", String.valueOf(error));
    }

    /**
     * After releasing the callback, control passes to the fallback object.
     */
    public void d() {
        AdEventCallback adEventCallback = this.callback;
        if (adEventCallback != null) {
            adEventCallback.onComplete();
        }
        this.fallback.a();
    }

    /**
     * The close is reported with the slot, unit id and tag this listener was built with.
     */
    public void a() {
        AdEventCallback adEventCallback = this.callback;
        if (adEventCallback != null) {
            adEventCallback.onComplete();
        }
        this.host.adListener.onAdClosed(this.slot, this.adUnitId, this.tag);
    }
}
