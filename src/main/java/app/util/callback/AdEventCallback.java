package app.util.callback;

/**
 * Told once an ad event has ended, so a waiting caller (such as a progress dialog) can be released.
 */
public interface AdEventCallback {
    /**
     * Carries no result; the waiting caller only learns that the event is over.
     */
    void onComplete();
}
