// Stand-in for Google Play services location (the Play services host is absent): how often updates are
// wanted. The interval becomes LocationManager's minimum time; numUpdates ends the request after that
// many deliveries. Priority and fastest interval are kept but the stand-in listens to every provider.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    long interval = 3600000L;
    long fastestInterval = 600000L;
    int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    int numUpdates = Integer.MAX_VALUE;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        // Unchecked: Play services rejects zero or less, but here such a count still delivers one
        // update.
        this.numUpdates = numUpdates;
        return this;
    }
}
