// Stand-in for Google Play services location (the Play services host is absent): entry points of the
// fused location provider, handing on to Android's LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationServices {
    private LocationServices() {
    }

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            LocationUpdates.request(client.getContext(), request, listener, client, Looper.getMainLooper(),
                    listener::onLocationChanged);
        }

        @Override
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            // The client is ignored in this stub, which removes updates by listener alone, whereas
            // Play services sends the removal through the given client.
            LocationUpdates.remove(listener);
        }
    };

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
