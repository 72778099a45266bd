// Stand-in for Google Play services location (the Play services host is absent): package-private
// helper that does the work on Android's LocationManager for the fused provider stand-ins.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

final class LocationUpdates {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    /**
     * Live requests keyed by the app's listener or callback; asking again with the same key replaces the
     * request. Held weakly: the LocationManager holds a request (through its listeners) while it lives.
     */
    private static final Map<Object, WeakReference<Request>> REQUESTS = new WeakHashMap<>();

    private LocationUpdates() {
    }

    static Location lastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : providers(manager)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** Listens on every present provider; client, when given, must stay connected for updates to flow. */
    static void request(Context context, LocationRequest locationRequest, Object key, GoogleApiClient client,
                        Looper looper, Consumer<Location> sink) {
        remove(key);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Request request = new Request(manager, key, client, locationRequest.numUpdates, sink);
        REQUESTS.put(key, new WeakReference<>(request));
        // Each present provider gets its own listener at the same interval. One interval can
        // therefore bring a fix from each provider, and every fix counts toward numUpdates.
        for (String provider : providers(manager)) {
            ProviderListener listener = new ProviderListener(request);
            request.listeners.add(listener);
            manager.requestLocationUpdates(provider, locationRequest.interval, 0f, listener,
                    looper != null ? looper : Looper.getMainLooper());
        }
    }

    static void remove(Object key) {
        WeakReference<Request> reference = REQUESTS.remove(key);
        Request request = reference != null ? reference.get() : null;
        if (request != null) {
            for (ProviderListener listener : request.listeners) {
                request.manager.removeUpdates(listener);
            }
            request.listeners.clear();
        }
    }

    private static List<String> providers(LocationManager manager) {
        List<String> present = manager.getAllProviders();
        List<String> providers = new ArrayList<>();
        for (String provider : PROVIDERS) {
            if (present.contains(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private static final class Request {
        final LocationManager manager;
        final Object key;
        final GoogleApiClient client;
        final Consumer<Location> sink;
        final List<ProviderListener> listeners = new ArrayList<>();
        int remaining;

        Request(LocationManager manager, Object key, GoogleApiClient client, int numUpdates,
                Consumer<Location> sink) {
            this.manager = manager;
            this.key = key;
            this.client = client;
            this.remaining = numUpdates;
            this.sink = sink;
        }

        void deliver(Location location) {
            if (listeners.isEmpty()) {
                return; // removed while this update was queued
            }
            if (client != null && !client.isConnected()) {
                remove(key); // a disconnected client drops its requests
                return;
            }
            if (--remaining <= 0) {
                remove(key);
            }
            sink.accept(location);
        }
    }

    /** One per provider: LocationManager keeps one request per listener object. */
    private static final class ProviderListener implements android.location.LocationListener {
        private final Request request;

        ProviderListener(Request request) {
            this.request = request;
        }

        @Override
        public void onLocationChanged(Location location) {
            request.deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
