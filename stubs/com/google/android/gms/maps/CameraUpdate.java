// Stand-in for Google Play services maps (the Play services host is absent): a camera move, applied by
// GoogleMap.moveCamera/animateCamera. A null target (a zoom) leaves the camera where it is.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
