// Stand-in for Google Play services maps (the Play services host is absent): a marker icon.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
