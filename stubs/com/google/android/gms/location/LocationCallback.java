// Stand-in for Google Play services location (the Play services host is absent): receives location
// updates requested through a FusedLocationProviderClient.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
