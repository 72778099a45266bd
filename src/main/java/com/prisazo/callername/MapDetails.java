package com.prisazo.callername;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.ads.MapCaptureListener;
import app.ads.MapCaptureSaver;
import app.ads.MapClickListener;

import java.util.List;
import java.util.Locale;

/**
 * Map screen opened from LocationDetails. A tap on the map goes to MapClickListener, which geocodes
 * the point, shows its address in infoView and drops a marker there. The capture button waits for
 * the map with MapCaptureListener, whose saver writes the snapshot as a JPEG; the nearby button
 * opens NearMeLocation for the selected point.
 */
public class MapDetails extends AppCompatActivity {
    /**
     * Null until onMapReady hands over the map.
     */
    public GoogleMap map;
    /**
     * Stays null until a point is picked, and the nearby button will not go on while it is null.
     */
    public LatLng selectedLatLng;
    public List<Address> addresses;
    public Geocoder geocoder;
    public View infoView;
    public TextView addressView;
    public int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);
        // Geocoded addresses come back in English whatever the device locale is.
        geocoder = new Geocoder(this, Locale.ENGLISH);
        infoView = findViewById(R.id.info_view);
        addressView = findViewById(R.id.address_text);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                // Registered here because the map only exists from this callback on.
                map.setOnMapClickListener(new MapClickListener(MapDetails.this));
            }
        });

        findViewById(R.id.btn_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snapshot waits for the map's loaded callback. A new tap sets a new callback
                // in place of any earlier one.
                map.setOnMapLoadedCallback(new MapCaptureListener(MapDetails.this, new MapCaptureSaver(MapDetails.this)));
            }
        });

        Button nearbyButton = findViewById(R.id.btn_nearby);
        nearbyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedLatLng == null) {
                    Toast.makeText(MapDetails.this, "Tap the map to pick a place", Toast.LENGTH_SHORT).show();
                    return;
                }
                // NearMeLocation reads both as decimal strings.
                Intent intent = new Intent(MapDetails.this, NearMeLocation.class);
                intent.putExtra("Latitude", String.valueOf(selectedLatLng.latitude));
                intent.putExtra("Longitude", String.valueOf(selectedLatLng.longitude));
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the first address's lines, one per line; an empty or missing list says so instead.
     */
    public void showAddresses(List<Address> list) {
        if (list == null || list.isEmpty()) {
            addressView.setText("No address found");
            return;
        }
        Address address = list.get(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) text.append("\n");
            text.append(address.getAddressLine(i));
        }
        addressView.setText(text.toString());
    }
}
