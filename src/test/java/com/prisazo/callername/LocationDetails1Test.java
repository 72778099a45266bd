package com.prisazo.callername;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDetails1Test.AnsweringGeocoder.class)
public class LocationDetails1Test {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
        AnsweringGeocoder.answer = new ArrayList<>();
    }

    /** The host's geocoder answer for any point (the screen makes a new Geocoder for each fix). */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        static List<Address> answer = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    static ShadowLocationManager host() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    static Location fix(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        return location;
    }

    @Test
    public void showsTheHostsFixThenTheGeocodedAddress() {
        ShadowLocationManager host = host();
        host.simulateLocation(fix(28.6315, 77.2167, 1000L));
        LocationDetails1 activity = Robolectric.buildActivity(LocationDetails1.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("28.6315", activity.latitudeView.getText().toString());
        assertEquals("77.2167", activity.longitudeView.getText().toString());

        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Block A");
        address.setAddressLine(1, "Connaught Place");
        address.setAddressLine(2, "New Delhi");
        address.setAddressLine(3, "110001");
        address.setLocality("New Delhi");
        address.setAdminArea("Delhi");
        address.setCountryName("India");
        AnsweringGeocoder.answer = List.of(address);
        host.simulateLocation(fix(28.6329, 77.2195, 70000L));
        shadowOf(getMainLooper()).idle();
        assertEquals("28.6329", activity.latitudeView.getText().toString());
        assertEquals("New Delhi", activity.cityView.getText().toString());
        assertEquals("Delhi", activity.stateView.getText().toString());
        assertEquals("India", activity.countryView.getText().toString());
        assertEquals("Connaught Place\nNew Delhi [110001].", activity.addressLineView.getText().toString());
    }

    @Test
    public void gpsOffAsksToEnableItAndTheButtonsOpenSettingsOrClose() {
        host().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LocationDetails1 activity = Robolectric.buildActivity(LocationDetails1.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapButtonGoesThroughTheAdToAGeoIntent() {
        host().simulateLocation(fix(28.6315, 77.2167, 1000L));
        AdManager.adNetwork = "Admob";
        AdManager.admobInterstitialId = "admob-interstitial";
        LocationDetails1 activity = Robolectric.buildActivity(LocationDetails1.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.showMapButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("geo:28.6315,77.2167", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
