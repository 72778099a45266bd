/*
 * Shows the device's current coordinates and a geocoded address, with a banner ad and a button
 * that shows an interstitial tagged "location". onCreate builds a GoogleApiClient and a
 * balanced-power request for one update a minute. onStart connects the client, onConnected starts
 * updates, onPause removes them and onStop disconnects, so updates only flow between connect and
 * disconnect. Each update reaches onLocationChanged, which geocodes on a new worker thread and
 * writes the views back on the main thread. The text views are looked up in onResume only while
 * GPS is on, and every write checks them for null, so with GPS off nothing is written.
 */
package com.prisazo.callername;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.callback.ItemSelectListener;
import app.ads.AdManager;
import app.ads.DismissLocationDialogListener;
import app.ads.LocationSettingsClickListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own position listener and its own connection callback target, so one
 * instance receives both the client's connection events and the updates that follow them.
 */
public class LocationDetails extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Holds the latest update; the worker thread in onLocationChanged reads this field, not the
     * method's parameter, when it geocodes.
     */
    public Location location;
    public GoogleApiClient apiClient;
    public LocationRequest locationRequest;
    /**
     * Written by the worker thread and read by the main-thread runnable it posts;
     * onLocationChanged resets it to null before each lookup, so a failed lookup leaves it null.
     */
    public List<Address> addresses;
    public TextView latitudeView, longitudeView, cityView, stateView, countryView, addressLineView;
    public LocationManager locationManager;
    public Geocoder geocoder;
    /**
     * Passed to getFromLocation, so only index 0 of the result is ever read.
     */
    public int maxResults = 1;
    public AdManager adHelper;
    public Button showMapButton;
    public boolean mapOpened;
    /**
     * The show-map button passes "location" as the action to both interstitial calls, the same
     * string matched here, and the listener is handed to the ad manager in onCreate.
     */
    public ItemSelectListener adClickListener=new ItemSelectListener() {
        @Override
        public void onItemSelected(int position, String action, String extra) {

            if(action.equalsIgnoreCase("location")) {

                // No extras are put on the intent, so the coordinates shown here are not passed to
                // the map screen.
                startActivity(new Intent(getApplicationContext(), MapDetails.class));
                mapOpened = true;
            }

        }
    };

    @Override
    public void onBackPressed() {
        // Goes through the dispatcher, so any registered back callbacks run before the default
        // finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);
        // Checked once per creation; when Play Services are missing an error dialog is shown, but
        // setup carries on and the client below is still built.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        Log.d("LocationDetails", "onStart fired .google play .............");
        if (status != ConnectionResult.SUCCESS) { // Google Play Services are not available
            int requestCode = 0;
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, requestCode);
            dialog.show();
        }


        // Used only by onResume to decide between looking up the views and asking the user to turn
        // GPS on.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        //Build the client for the location services
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        // Building does not connect; onStart does that, and the connection results come back to
        // this activity through the two registered callbacks.
        apiClient = builder.build();

        //Initialize variables

        locationRequest = new LocationRequest();

        // 60000 ms is one minute; with the fastest interval set to the same value, updates are not
        // accepted more often even when other requests on the device run faster.
        locationRequest.setInterval(60000L);

        locationRequest.setFastestInterval(60000L);

        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the resume steps by hand: updates restart if the client is connected, the
                // views are looked up again, and the GPS dialog appears again if GPS is still off.
                LocationDetails.this.onResume();

            }
        });
        adHelper = new AdManager(this, adClickListener);
        LinearLayout banner_ads = (LinearLayout)findViewById(R.id.banner_ads);

        // The banner depends on the static network name; any value other than the two matched
        // shows no banner.
        if(AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(banner_ads);
        }
        else if(AdManager.adNetwork.equals("Facebook")){
            adHelper.showFacebookBanner(banner_ads);
        }

    }//end of onCreate

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Either permission is enough; with neither granted the method does nothing and no updates
     * arrive. The fused API call needs a connected client, which both callers ensure.
     */
    public void startLocationUpdates() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

            Log.d("LocationDetails", "Location update started ..............: ");

        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Only logged; no retry is made here, so updates wait until the next onStart connects
        // again.
        Log.d("LocationDetails", "Connection failed: " + result.toString());

    }

    @Override
    public void onLocationChanged(Location locationChanged) {
        Log.d("LocationDetails", "Firing onLocationChanged..............................................");
        // Stored before the null check, so a null update also clears the field.
        location = locationChanged;

        Log.d("LocationDetails", "UI update initiated .............");
        if (null != location) {

            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());

            addresses = null;

            // A new thread is started for every update, roughly one a minute at the set interval,
            // because getFromLocation would otherwise block the main thread.
            new Thread(() -> {
                if (location != null) {
                    // getFromLocation blocks on the calling thread, which is a worker thread here; the
                    // views are filled back on the main thread. With maxResults of 1, at most one
                    // address comes back.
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

                // When the geocoder fails or returns no match, the coordinates are still shown and the
                // address views keep their previous values.
                runOnUiThread(() -> {
                    // The strings were captured before the thread started, so these coordinates
                    // belong to this update even if the field has changed since.
                    if (latitudeView != null && longitudeView != null) {
                        latitudeView.setText(latitude);
                        longitudeView.setText(longitude);
                    }
                    if (addresses != null && addresses.size() > 0) {

                        Address address = addresses.get(0);

                        // Starts empty so the first line found gets no leading newline; for lines
                        // "1 Main St" and "Springfield" the loop builds "1 Main St\nSpringfield".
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
                            // getAddressLine returns null for an index beyond the address, so only the
                            // lines it has are shown, one per row. Usually that is line 0 alone, the whole
                            // address.
                            for (String fragment : addressFragments.values()) {
                                if (fragment != null) addressLine = addressLine + (addressLine.isEmpty() ? "" : "\n") + fragment;
                            }


                        }
                        // All six views must exist before any place field is written; a null city,
                        // state or country from the geocoder shows as empty text.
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

    public void onConnected(Bundle bundle) {
        Log.d("LocationDetails", "onConnected - isConnected ...............: "
                + apiClient.isConnected());

        // Runs once onStart's connect succeeds; onResume skips starting updates while the client
        // is not yet connected, so this call covers the first resume.
        startLocationUpdates();
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d("LocationDetails", "onStop fired ..............");
        // After disconnecting, updates stop until onStart connects again and onConnected restarts
        // them.
        apiClient.disconnect();

        Log.d("LocationDetails", "isConnected ...............: " + apiClient.isConnected());

    }

    @Override
    public void onPause() {
        super.onPause();

        //Stop location updates, but don't disconnect the GoogleApiClient object.
        if (apiClient.isConnected()) {

            // The guard matters because removing updates needs a connected client; after onStop's
            // disconnect, nothing is removed here.
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);

            Log.d("LocationDetails", "Location update stopped .......................");

        }
    }
    @Override
    public void onResume() {
        super.onResume();

        //Resume location updates if the client is still connected.

        if (apiClient.isConnected()) {
            // Only true when the activity resumes without having stopped, since onStop disconnects
            // and the next onStart's connection goes through onConnected instead.
            startLocationUpdates();

            Log.d("LocationDetails", "Location update resumed .....................");

        }


        // Only the GPS provider is checked, so a device with only network location on gets the
        // dialog and no view lookups.
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            latitudeView = (TextView) findViewById(R.id.latitude);
            longitudeView = (TextView)findViewById(R.id.longitude);
            cityView = (TextView) findViewById(R.id.fieldCity);
            stateView = (TextView)findViewById(R.id.fieldState);
            addressLineView = (TextView)findViewById(R.id.fieldAddressLine);
            countryView = (TextView)findViewById(R.id.fieldCountry);
            showMapButton = findViewById(R.id.showMap);
            // The click shows an interstitial for the configured network; with any other network
            // name the click does nothing.
            showMapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                        if(AdManager.adNetwork.equals("Admob")) {

                           adHelper.showAdmobInterstitial(0,
                                    "location","0");
                        }
                        else if(AdManager.adNetwork.equals("Facebook")){
                           adHelper.showFacebookInterstitial(0,
                                    "location","0");
                        }



                }
            });



        }else{

// GPS is off, ask the user to enable it
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancellable, so the dialog stays until one of its two buttons is pressed.
            builder.setMessage("GPS is disabled. Would you like to enable it?").setCancelable(false);
            builder.setPositiveButton("Enable", new LocationSettingsClickListener(this));
            builder.setNegativeButton("Cancel", new DismissLocationDialogListener(this));
            builder.create().show();
        }

    }



    @Override
    public void onStart() {
        super.onStart();

        Log.d("LocationDetails", "onStart fired ..............");
        // Connecting here pairs with the disconnect in onStop; the result arrives in onConnected
        // or onConnectionFailed.
        apiClient.connect();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
