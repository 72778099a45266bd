// Stand-in for Google Play services maps (the Play services host is absent): a marker GoogleMap.addMarker
// placed.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Made by GoogleMap.addMarker (the real constructor takes an internal delegate instead). */
    public Marker() {
    }
}
