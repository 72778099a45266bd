/*
 * Shows the device's coordinates as early as it can and a geocoded address from periodic updates,
 * with ads and a button that opens the shown coordinates in Google Maps. Two paths write the same
 * views. requestLocation reads the fused client's last known location and, when there is none,
 * asks for a single high-accuracy fix through locationCallback. The GoogleApiClient path connects
 * in onStart, starts one-minute updates in onConnected and geocodes each update in
 * onLocationChanged. requestLocation runs from onCreate, from each onResume once permission is
 * held, and after a granted permission request; onPause removes both kinds of updates and onStop
 * disconnects the client.
 */
package com.prisazo.callername;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.callback.ItemSelectListener;
import app.ads.AdManager;
import app.ads.FallbackDismissListener;
import app.ads.FallbackLocationSettingsListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own listener for the periodic updates and for the client's connection
 * events; the one-shot fallback goes to the separate locationCallback field instead.
 */
public class LocationDetails1 extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its answer apart from any
     * other request.
     */
    public int locationPermissionRequestCode = 44;
    /**
     * Holds the latest periodic update; the worker thread in onLocationChanged reads this field
     * when it geocodes.
     */
    public Location location;
    public GoogleApiClient apiClient;
    public LocationRequest locationRequest;
    /**
     * Written by the geocoding thread and read by the runnable it posts to the main thread; reset
     * to null before each lookup.
     */
    public List<Address> addresses;
    public TextView latitudeView, longitudeView, cityView, stateView, countryView, addressLineView;
    public LocationManager locationManager;
    public Geocoder geocoder;
    /**
     * Passed to getFromLocation, so only index 0 of the result is read.
     */
    public int maxResults = 1;
    public Button showMapButton;
    /**
     * Set in onCreate before requestLocation first uses it. startLocationListener replaces it with
     * a new client, so onPause removes the fallback updates from whichever client made the latest
     * request.
     */
    public FusedLocationProviderClient locationClient;
    public AdManager adHelper;
    /**
     * Set once requestLocation has opened the location settings, so that returning with location
     * still off does not open them again. onResume's GPS dialog still offers them.
     */
    public boolean locationSettingsOpened;
    public ItemSelectListener adClickListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int position, String action, String extra) {
            // Both interstitial calls on the show-map button pass "location" as the action, the
            // string matched here.
            if(action.equalsIgnoreCase("location")) {
                // Builds a geo URI from the text shown on screen, for example "geo:12.5,77.6". If
                // no fix has been shown yet, the URI holds the views' current text instead. The
                // intent is pinned to the Google Maps package, so startActivity throws when that
                // app is not installed, and a Toast says so.
                String geoUrl = "geo:"+latitudeView.getText().toString()+","+longitudeView.getText().toString();
                Uri gmmIntentUri = Uri.parse(geoUrl);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                try {
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(LocationDetails1.this, "Google Maps is not installed", Toast.LENGTH_LONG).show();
                }
            }

        }
    };
    // Shows the most recent location of a location update
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the coordinates are written; this path does no geocoding, so the place fields
            // wait for onLocationChanged.
            Location location = locationResult.getLastLocation();
            latitudeView.setText("" + location.getLatitude());
            longitudeView.setText("" + location.getLongitude());
        }
    };
    /**
     * Static, but works on the activity passed in: a high-accuracy request with zero intervals and
     * one update, so after a single fix the request ends by itself.
     */
    public static void startLocationListener(LocationDetails1 details){
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0L);

        /** Sets the fastest rate for location updates */
        locationRequest.setFastestInterval(0L);

        /** Sets the maximum number of location updates to receive */
        locationRequest.setNumUpdates(1);

        details.locationClient = LocationServices.getFusedLocationProviderClient(details);

        // Called from the task's completion listener, which the Tasks API runs on the main thread
        // when no executor is given, so Looper.myLooper() is the main looper and the callback can
        // touch the views.
        details.locationClient.requestLocationUpdates(locationRequest, details.locationCallback, Looper.myLooper());
    }

    @SuppressLint("MissingPermission")
    public final void requestLocation() {

        if (hasLocationPermission()) {

            LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (enabled == true) {
                // The last known location can be null, for example when no fix has been cached
                // yet, which sends the flow to the one-shot request below.
                Task<Location> lastLocationTask = locationClient.getLastLocation();
                lastLocationTask.addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {

                        // getResult throws if the task failed, so a failed task is read as no
                        // location and takes the null path.
                        Location location = task.isSuccessful() ? task.getResult() : null;

                        if (location == null) {

                            // Location or GPS might be disabled or not working properly,
                            // start requesting for location updates
                            startLocationListener(LocationDetails1.this);

                        } else {

                            // A cached fix shows at once; it may be older than the current
                            // position until a periodic update overwrites it.
                            latitudeView.setText("" + location.getLatitude());
                            longitudeView.setText("" + location.getLongitude());

                        }
                    }
                });

            }else if (!locationSettingsOpened) {

                Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show();
                // The Toast is shown and then the location settings open, once only. The location
                // is read again when the user returns, through onResume.
                locationSettingsOpened = true;
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }else {

            //Ask for permission
            ActivityCompat.requestPermissions(LocationDetails1.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    locationPermissionRequestCode);

        }
    }

        @Override
        public void onBackPressed () {
            getOnBackPressedDispatcher().onBackPressed();
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_location_details);

            // The views are looked up first, because requestLocation at the end of onCreate writes
            // to them from its listeners.
            latitudeView = (TextView) findViewById(R.id.latitude);
            longitudeView = (TextView) findViewById(R.id.longitude);
            cityView = (TextView) findViewById(R.id.fieldCity);
            stateView = (TextView) findViewById(R.id.fieldState);
            addressLineView = (TextView) findViewById(R.id.fieldAddressLine);
            countryView = (TextView) findViewById(R.id.fieldCountry);
            showMapButton = findViewById(R.id.showMap);
            showMapButton.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // adHelper is assigned further down in onCreate, but a click can only arrive after
                // onCreate returns, so it is set by then.
                if (AdManager.adNetwork.equals("Admob")) {
                    adHelper.showAdmobInterstitial(0,
                        "location", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adHelper.showFacebookInterstitial(0,
                        "location", "0");
                }


            }
        });

            // The on-screen back arrow takes the same route as the system back press above.
            ImageView button=(ImageView)findViewById(R.id.Iv_back1);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });

            // Checked once per creation; a missing Play Services shows an error dialog, but setup
            // continues and the client is still built.
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

            Log.d("LocationDetails", "onStart fired .google play .............");
            if (status != ConnectionResult.SUCCESS) { // Google Play Services are not available
                int requestCode = 0;
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, requestCode);
                dialog.show();
            }


            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            //Build the client for the location services
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addApi(LocationServices.API);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            // Building does not connect; onStart does that and onConnected starts the periodic
            // updates.
            apiClient = builder.build();

            //Initialize variables

            locationRequest = new LocationRequest();

            // 60000 ms is one minute, and the fastest interval matches, so the periodic path
            // updates at most once a minute; quick first results come from requestLocation
            // instead.
            locationRequest.setInterval(60000L);

            locationRequest.setFastestInterval(60000L);

            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            findViewById(R.id.fab).setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // Runs the resume steps by hand: requestLocation again, periodic updates if
                // connected, and the GPS dialog if GPS is still off.
                LocationDetails1.this.onResume();

            }
        });


            adHelper = new AdManager(this, adClickListener);
            LinearLayout banner_ads = (LinearLayout) findViewById(R.id.banner_ads);
            // Any network name other than the two matched shows no banner.
            if (AdManager.adNetwork.equals("Admob")) {
                adHelper.showAdmobBanner(banner_ads);
            } else if (AdManager.adNetwork.equals("Facebook")) {
                adHelper.showFacebookBanner(banner_ads);
            }

            // Must be set before the next line, since requestLocation reads this client when
            // permission is already held.
            locationClient = LocationServices.getFusedLocationProviderClient(this);

            // First attempt; without permission this shows the request dialog, and with location
            // off it opens the settings once.
            requestLocation();

        }//end of onCreate



        @Override
        public void onConnectionSuspended ( int cause){

        }

        /**
         * Either permission is enough to start the minute-based updates, as it is for
         * requestLocation.
         */
        public void startLocationUpdates () {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                // Needs a connected client; onConnected runs only after a connection and onResume
                // checks isConnected first.
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

                Log.d("LocationDetails", "Location update started ..............: ");

            }

        }

        @Override
        public void onConnectionFailed (@NonNull ConnectionResult result){
            // Only logged, so the periodic path stays off until the next onStart connects again;
            // requestLocation still works through the fused client.
            Log.d("LocationDetails", "Connection failed: " + result.toString());

        }

        /**
         * Geocodes on a worker thread and then, on the main thread, overwrites the same text views
         * that the one-off lookup fills in. Whichever result arrives last is what stays on screen.
         */
        @Override
        public void onLocationChanged (Location locationChanged){
            Log.d("LocationDetails", "Firing onLocationChanged..............................................");
            // Stored before the null check, so a null update also clears the field.
            location = locationChanged;

            Log.d("LocationDetails", "UI update initiated .............");
            if (null != location) {

                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());

                addresses = null;

                // A new thread per update keeps the blocking geocoder call off the main thread; at
                // the one-minute interval that is about one thread a minute.
                new Thread(() -> {
                    if (location != null) {
                        geocoder = new Geocoder(this.getApplicationContext(), Locale.ENGLISH);

                        try {
                            this.addresses = geocoder.getFromLocation(
                                    location.getLatitude(),
                                    location.getLongitude(),
                                    maxResults);
                            Log.d("LocationDetails", "Address in Geocoder" + addresses);

                        } catch (IOException ioException) {

                            Log.e("LocationDetails", "Impossible to connect to Geocoder", ioException);
                        }
                    }

                    // When the geocoder fails or finds nothing, the coordinates are still shown.
                    runOnUiThread(() -> {
                        // The strings were captured before the thread started, so these
                        // coordinates match this update.
                        if (latitudeView != null && longitudeView != null) {
                            latitudeView.setText(latitude);
                            longitudeView.setText(longitude);
                        }
                        if (addresses != null && addresses.size() > 0) {

                            Address address = addresses.get(0);

                            // Starts empty so the first line found gets no leading newline; lines
                            // "1 Main St" and "Springfield" become "1 Main St\nSpringfield".
                            String addressLine = "";

                            String city = address.getLocality();

                            String country = address.getCountryName();

                            String state = address.getAdminArea();

                            if (this.addresses != null && this.addresses.size() > 0) {
                                LinkedHashMap<String, String> addressFragments = new LinkedHashMap<>();
                                addressFragments.put("Address Line 0", address.getAddressLine(0));
                                addressFragments.put("Address Line 1", address.getAddressLine(1));
                                addressFragments.put("Address Line 2", address.getAddressLine(2));
                                addressFragments.put("Address Line 3", address.getAddressLine(3));
                                // Lines beyond the address are null and left out, so usually line 0, the
                                // whole address, is all that shows.
                                for (String fragment : addressFragments.values()) {
                                    if (fragment != null) addressLine = addressLine + (addressLine.isEmpty() ? "" : "\n") + fragment;
                                }


                            }
                            // The place fields are written only when all six views exist; a null
                            // city, state or country shows as empty text.
                            if (latitudeView != null && longitudeView != null && cityView != null && countryView != null && stateView != null && addressLineView != null) {
                                countryView.setText(country);
                                cityView.setText(city);
                                stateView.setText(state);
                                addressLineView.setText(addressLine);
                            }

                        }
                    });
                }).start();
            }
        }
        @Override

        public void onConnected (Bundle bundle){
            Log.d("LocationDetails", "onConnected - isConnected ...............: "
                    + apiClient.isConnected());

            // Covers the first resume, where onResume finds the client not yet connected and skips
            // starting updates.
            startLocationUpdates();
        }

        @Override
        public void onStop () {
            super.onStop();

            Log.d("LocationDetails", "onStop fired ..............");
            // Periodic updates stay off until onStart connects again and onConnected restarts
            // them.
            apiClient.disconnect();

            Log.d("LocationDetails", "isConnected ...............: " + apiClient.isConnected());

        }

        @Override
        public void onPause () {
            super.onPause();

            //Stop location updates, but don't disconnect the GoogleApiClient object.
            if (apiClient.isConnected()) {

                // Removing updates needs a connected client, hence the guard; after onStop's
                // disconnect nothing is removed here.
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);

                Log.d("LocationDetails", "Location update stopped .......................");

            }
            // The one-off fallback request goes too; onResume asks again while there is no fix.
            locationClient.removeLocationUpdates(locationCallback);
        }

        /**
         * Either coarse or fine permission is enough. A coarse-only grant reads an approximate
         * location.
         */
        public final boolean hasLocationPermission () {

            return ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public void onResume () {
            super.onResume();

            if (hasLocationPermission()) {

                // Runs on every resume, including the return from the settings screen. After a
                // permission grant, onRequestPermissionsResult also calls requestLocation, so both
                // run on that return.
                requestLocation();
            }
            //Resume location updates if the client is still connected.

            if (apiClient.isConnected()) {
                // Only true when resuming without a stop in between, since onStop disconnects and
                // a fresh connection goes through onConnected.
                startLocationUpdates();

                Log.d("LocationDetails", "Location update resumed .....................");

            }

            // Only GPS is checked here, while requestLocation also accepts network location, so
            // with only network location on a position can still show while this dialog asks for
            // GPS.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                latitudeView = (TextView) findViewById(R.id.latitude);
                longitudeView = (TextView) findViewById(R.id.longitude);
                cityView = (TextView) findViewById(R.id.fieldCity);
                stateView = (TextView) findViewById(R.id.fieldState);
                addressLineView = (TextView) findViewById(R.id.fieldAddressLine);
                countryView = (TextView) findViewById(R.id.fieldCountry);
                showMapButton = findViewById(R.id.showMap);



            } else {

// GPS is off, ask the user to enable it
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancellable, so the dialog stays until one of its two buttons is pressed.
                builder.setMessage("GPS is disabled. Would you like to enable it?").setCancelable(false);
                builder.setPositiveButton("Enable", new FallbackLocationSettingsListener(this));
                builder.setNegativeButton("Cancel", new FallbackDismissListener(this));
                builder.create().show();
            }

        }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(
            int permissionsRequestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        // Passed on to the superclass first so that any other permission handling still runs.
        super.onRequestPermissionsResult(
                permissionsRequestCode, permissions, grantResults);

        // Only grantResults[0], the coarse entry in the order requested, is checked.
        // requestLocation needs no more than coarse, so a coarse-only grant reads the location.
        if (permissionsRequestCode == locationPermissionRequestCode && grantResults.length > 0){

            boolean coarseLocationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (coarseLocationPermission) {

                // requestLocation checks permission again and, with it held, reads the location
                // right away.
                requestLocation();
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();

        Log.d("LocationDetails", "onStart fired ..............");
        // Pairs with the disconnect in onStop; the outcome arrives in onConnected or
        // onConnectionFailed.
        apiClient.connect();

    }


}
