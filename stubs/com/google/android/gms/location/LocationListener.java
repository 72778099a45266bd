// Stand-in for Google Play services location (the Play services host is absent): receives location
// updates requested through LocationServices.FusedLocationApi.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
