/*
 * Shows a map of nearby places of a chosen type around coordinates passed in the launching intent.
 * onCreate reads those coordinates, fills the type spinner, obtains the map asynchronously and,
 * once a location permission is granted, follows the device's fix to steer the camera and wires
 * the Find button. A click builds a Places nearby-search URL and runs DownloadPlacesTask, whose
 * onPostExecute starts ParsePlacesTask; that task turns the JSON into one map per place and draws
 * a marker for each. The location callback and both tasks share the map field, which stays null
 * until onMapReady runs.
 */
package com.prisazo.callername;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearMeLocation extends FragmentActivity implements LocationListener {

    /**
     * Latest fix from the location provider; it only steers the camera and is not part of the
     * search query.
     */
    public double currentLatitude = 0.0;
    public double currentLongitude = 0.0;

    public Spinner placeSpinner;
    /**
     * Place type codes sent in the query; entry i must match placeTypeNames[i], because the
     * spinner shows the names and its selected position indexes this array.
     */
    public String []placeTypes = null;
    public String placeTypeNames[] = null;

    public SupportMapFragment mapFragment;
    /**
     * Set only by the onMapReady callback in onCreate; any code running before that sees null.
     */
    public GoogleMap map;

    /**
     * Search centre, parsed from the intent extras in onCreate.
     */
    public double latitude, longitude;

    /**
     * Called once from onCreate with the last known fix, then by LocationManager under the
     * 20-second minimum interval requested there; it records the fix and recentres the camera at
     * zoom 12, where higher numbers show a closer view.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();
        // Before the map is ready (a last fix from onCreate) there is no camera to move yet.
        if (map == null) return;
        LatLng latLng = new LatLng(currentLatitude, currentLongitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
        // The centre jumps at once; only the change to zoom 12 is animated.
        map.moveCamera(cameraUpdate);
        map.animateCamera(CameraUpdateFactory.zoomTo(12.0f));
    }

    /**
     * Second stage of a search: parses the downloaded JSON off the UI thread, then on the UI
     * thread replaces all markers with one per result.
     */
    public class ParsePlacesTask extends AsyncTask {
        public JSONObject jsonResponse;

        public ParsePlacesTask(NearMeLocation nearMeLocation, NearMeLocation owner, Context c) {
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // The single argument is the response text handed over by
            // DownloadPlacesTask.onPostExecute.
            String jsonData[] = (String[]) objects;
            JSONObject jObject;
            JSONArray jsonArray = null;
            List places = null;
            try {
                jObject = new JSONObject(jsonData[0]);
                jsonResponse = jObject;
                try {
                    jsonArray = jObject.getJSONArray("results");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                places = new ArrayList();
                // If the response has no "results" array, jsonArray is still null here, so this
                // throws and the outer handler returns null; onPostExecute then leaves the map
                // cleared.
                int count = jsonArray.length();
                HashMap<String, String> place;
                String placeName, vicinity, latitude, longitude;
                for (int i = 0; i < count; i++) {
                    try {
                        JSONObject jPlace = (JSONObject) jsonArray.get(i);
                        place = new HashMap();
                        // Defaults for a missing or JSON-null name or vicinity, so in the worst
                        // case a marker title reads "-NA- : -NA-".
                        placeName = "-NA-";
                        vicinity = "-NA-";
                        try {
                            if (!jPlace.isNull("name"))
                                placeName = jPlace.getString("name");
                            if (!jPlace.isNull("vicinity"))
                                vicinity = jPlace.getString("vicinity");
                            // If any put is skipped by the handler below, the map is still added
                            // below with whatever keys were set before the failure.
                            latitude = jPlace.getJSONObject("geometry").getJSONObject("location").getString("lat");
                            longitude = jPlace.getJSONObject("geometry").getJSONObject("location").getString("lng");
                            place.put("place_name", placeName);
                            place.put("vicinity", vicinity);
                            // Coordinates are kept as text and turned into doubles only in
                            // onPostExecute.
                            place.put("lat", latitude);
                            place.put("lng", longitude);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        places.add(place);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    Log.d("NearMeLocation", "Background Task places" + places);
                    return places;
                } catch (Exception e) {
                    Log.d("NearMeLocation", "Exception" + e.toString());
                    return places;
                }
            } catch (Exception e) {
                // Any other failure, such as text that is not JSON at all, turns the whole result
                // into null.
                Log.d("NearMeLocation", "Exception" + e.toString());
                return null;
            }
        }

        @Override
        public void onPostExecute(Object o) {
            List<HashMap<String, String>> list = (List<HashMap<String, String>>) o;
            // Old markers are removed before the null check, so a failed search also empties the
            // map.
            map.clear();
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                MarkerOptions markerOptions = new MarkerOptions();
                HashMap<String, String> hashMapPlace = list.get(i);
                Log.d("NearMeLocation", "Background Task hmPlace" + hashMapPlace);
                String placeName = hashMapPlace.get("place_name");
                String vicinity = hashMapPlace.get("vicinity");
                markerOptions.position(new LatLng(Double.parseDouble(hashMapPlace.get("lat")), Double.parseDouble(hashMapPlace.get("lng"))));
                // Marker title, for example "City Hospital : 12 Main St".
                markerOptions.title(placeName + " : " + vicinity);
                map.addMarker(markerOptions);
            }
        }
    }

    /**
     * First stage of a search: fetches the URL text off the UI thread, then passes it to a new
     * ParsePlacesTask.
     */
    public class DownloadPlacesTask extends AsyncTask {
        public String result = null;

        public DownloadPlacesTask(NearMeLocation nearMeLocation, NearMeLocation owner, Context c) {
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String[] url = (String[]) objects;
            try {
                // downloadUrl handles its own failures, so result is normally the text that was
                // read, possibly empty.
                result = downloadUrl(url[0]);
                Log.d("NearMeLocation", "Background Task data" + result);
            } catch (Exception e) {
                Log.d("NearMeLocation", "Background Task" + e.toString());
            }
            return result;
        }

        @Override
        public void onPostExecute(Object o) {
            String s = (String) o;
            // A new instance is needed for every search, since an AsyncTask can be executed only
            // once.
            ParsePlacesTask parsePlacesTask = new ParsePlacesTask(NearMeLocation.this, NearMeLocation.this, null);
            Log.d("NearMeLocation", "Background Task result" + s);
            parsePlacesTask.execute(new String[]{s});
        }
    }

    /**
     * Reads the whole body of a GET request into one string, joining lines with no separator,
     * which keeps JSON valid because line breaks there are only whitespace. It must run off the UI
     * thread, as DownloadPlacesTask does, because Android rejects network calls on the main
     * thread. On any failure nothing is thrown and data is returned as initialised.
     */
    public String downloadUrl( String strUrl) {
        String data = "";
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(strUrl).openConnection();
            try {
                Log.d("NearMeLocation", "Background Task urlConnection" + urlConnection);
                urlConnection.connect();
                InputStream iStream = urlConnection.getInputStream();
                Log.d("NearMeLocation", "Background Task iStream " + iStream);
                BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
                StringBuffer sb = new StringBuffer();
                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                data = sb.toString();
                br.close();
                return data;
            } catch (Exception e) {
                // The failed read is not tried again: only an error body, if there is one, is closed.
                InputStream iStream = urlConnection.getErrorStream();
                try {
                    Log.d("NearMeLocation", "Exception while downloading url" + e.toString());
                    if (iStream != null) iStream.close();
                    urlConnection.disconnect();
                    return data;
                } catch (Throwable closeError) {
                    iStream.close();
                    urlConnection.disconnect();
                    throw closeError;
                }
            }
        } catch (Throwable e) {
        }
        // Reached when opening the connection fails or the cleanup above rethrows; the error is
        // dropped and data is returned.
        return data;
    }

    /**
     * Sets up the screen in a fixed order: intent coordinates, spinner, Play services check, map,
     * location, then the Find button. Returning after the services error dialog leaves the map,
     * location updates and button handler all unset.
     */
    @SuppressLint({"WrongConstant", "MissingPermission"})
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_around_me);
        String latitudeText =getIntent().getStringExtra("Latitude");
        // Both extras must hold numeric text; parseDouble throws on a missing extra or a
        // non-number, and onCreate fails.
        latitude= Double.parseDouble(latitudeText);

        String longitudeText=getIntent().getStringExtra("Longitude");
        longitude=Double.parseDouble(longitudeText);

        Toast.makeText(getApplicationContext(),"lat and Long "+latitude+"   "+longitude,Toast.LENGTH_LONG).show();

        placeTypes = getResources().getStringArray(R.array.place_type);
        placeTypeNames = getResources().getStringArray(R.array.place_type_name);
        ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, placeTypeNames);
        placeSpinner = (Spinner) findViewById(R.id.spr_place_type);
        placeSpinner.setAdapter(adapter);
        final Button btnFind = (Button) findViewById(R.id.btn_find);
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
        if (status != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(status, this, 10).show();
            return;
        }
        // Looked up once; getMapAsync delivers the map later through onMapReady.
        if (this.mapFragment == null) {
            this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            this.mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    NearMeLocation.this.map = googleMap;
                }
            });
        }
        // True only if onMapReady has already run, so the my-location layer is skipped when the
        // callback comes later.
        if (map != null) {
            map.setMyLocationEnabled(true);
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // true limits the choice to enabled providers; the empty Criteria puts no limits on
        // accuracy or power.
        String provider = locationManager.getBestProvider(criteria, true);
        // Either fine or coarse permission is enough; with neither, no fix is read, no updates are
        // requested and the Find button gets no click handler.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reading the last fix needs the permission too. With no provider enabled, provider is
            // null: there is no fix to read or follow, and the search still uses the intent's.
            Location location = provider != null ? locationManager.getLastKnownLocation(provider) : null;
            if (location != null) {
                onLocationChanged(location);
            }
            if (provider != null) {
                // Asks for fixes at least 20000 ms apart with no minimum distance, delivered to
                // onLocationChanged.
                locationManager.requestLocationUpdates(provider, 20000, 0.0f, this);
            }
            btnFind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String selectedPlaceType = placeTypes[placeSpinner.getSelectedItemPosition()];
                    // Example: latitude 12.97, longitude 77.59 and type hospital give
                    // location=12.97,77.59&radius=5000&types=hospital after the base path; the
                    // radius is in metres.
                    StringBuilder googlePlacesUrl = new StringBuilder(getString(R.string.places_base_url) + "maps/api/place/nearbysearch/json?");
                    Log.d("NearMeLocation"," Latitude : "+latitude+"mLongitude : "+longitude);
                    googlePlacesUrl.append("location=" + latitude + "," + longitude);
                    googlePlacesUrl.append("&radius=5000");
                    googlePlacesUrl.append("&types=" + selectedPlaceType);
                    googlePlacesUrl.append("&sensor=true");
                    googlePlacesUrl.append("&key=YOUR_PLACES_API_KEY");
                    // A new task per click, since each AsyncTask runs only once.
                    DownloadPlacesTask placesTask = new DownloadPlacesTask(NearMeLocation.this, NearMeLocation.this, null);
                    Log.d("NearMeLocation", " string to request : " + googlePlacesUrl.toString());
                    placesTask.execute(new String[]{googlePlacesUrl.toString()});
                }
            });
        }
    }

    @Override
    public void onStatusChanged( String provider, int status,  Bundle extras) {
    }

    @Override
    public void onProviderEnabled( String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the updates onCreate asked for, so the closed screen is told of no more fixes.
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        // Returning true makes the inflated menu appear.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
