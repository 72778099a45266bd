// Stand-in for Google Play services location (the Play services host is absent): last location and
// updates from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The newest last-known fix of the gps, network and fused providers, or null if none has one. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(LocationUpdates.lastLocation(context));
    }

    /** Each update goes to callback.onLocationResult on looper (the main looper when null). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // Null looper: main here, the calling thread's in Play services.
        LocationUpdates.request(context, request, callback, null, looper,
                location -> callback.onLocationResult(new LocationResult(location)));
        return Tasks.forResult(null);
    }

    /** Ends the updates requested with callback, if any are still live. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationUpdates.remove(callback);
        return Tasks.forResult(null);
    }
}
