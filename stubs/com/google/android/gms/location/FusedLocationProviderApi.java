// Stand-in for Google Play services location (the Play services host is absent): the GoogleApiClient
// way to ask for updates (LocationServices.FusedLocationApi). Updates come from Android's LocationManager
// on the main looper while the client stays connected. (The real methods return a PendingResult that
// callers here ignore; the stand-in returns nothing.)
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    void removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
