// Stand-in for Google Play services maps (the Play services host is absent): a marker GoogleMap.addMarker
// placed, made from its options.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    /** Made by GoogleMap.addMarker (the real constructor takes an internal delegate instead). */
    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
