/*
 * Exercises the second location screen using the helpers from LocationDetails1Test: host() for
 * permissions and the location manager, fix() for timed GPS fixes, and AnsweringGeocoder. The
 * geocoder shadow is enabled only on the geocoding test, through its method-level Config. That
 * test feeds two fixes, the first with an empty geocoder answer and the second with an address,
 * and checks the views after each lookup. The other tests check that the map button reaches the
 * map screen and that the GPS-off dialog opens settings or closes the screen.
 */
package com.prisazo.callername;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.location.Address;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class LocationDetailsTest {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
        // Reset here as well, because the static fields are shared with LocationDetails1Test. A
        // lookup recorded in one class would otherwise be taken by next() in the other.
        LocationDetails1Test.AnsweringGeocoder.answer = new ArrayList<>();
        LocationDetails1Test.AnsweringGeocoder.lookups.clear();
    }

    @Test
    @Config(shadows = LocationDetails1Test.AnsweringGeocoder.class)
    public void geocodesOffTheMainThreadAndShowsTheFixWithOrWithoutAnAddress() throws InterruptedException {
        ShadowLocationManager host = LocationDetails1Test.host();
        // This screen is built before any fix exists, so the first simulated fix arrives as a live
        // update rather than as a last known location.
        LocationDetails activity = Robolectric.buildActivity(LocationDetails.class).setup().get();
        shadowOf(getMainLooper()).idle();
        host.simulateLocation(LocationDetails1Test.fix(28.6315, 77.2167, 1000L)); // the geocoder finds nothing
        shadowOf(getMainLooper()).idle();
        // Even with an empty answer, the lookup must run off the main thread and the coordinates
        // must still be shown.
        LocationDetails1Test.AnsweringGeocoder.next();
        assertEquals("28.6315", activity.latitudeView.getText().toString());
        assertEquals("77.2167", activity.longitudeView.getText().toString());

        Address address = new Address(Locale.ENGLISH); // as geocoders answer: the whole address in line 0
        address.setAddressLine(0, "Janpath, Connaught Place, New Delhi, Delhi 110001, India");
        LocationDetails1Test.AnsweringGeocoder.answer = List.of(address);
        host.simulateLocation(LocationDetails1Test.fix(28.6329, 77.2195, 70000L));
        shadowOf(getMainLooper()).idle();
        LocationDetails1Test.AnsweringGeocoder.next();
        assertEquals("28.6329", activity.latitudeView.getText().toString());
        assertEquals("Janpath, Connaught Place, New Delhi, Delhi 110001, India", activity.addressLineView.getText().toString());
    }

    @Test
    public void mapButtonGoesThroughTheAdToTheMapScreen() {
        LocationDetails1Test.host();
        // Sets the other network value used in these tests, with its own interstitial id, so the
        // second ad path is covered before navigation.
        AdManager.adNetwork = "Facebook";
        AdManager.fbInterstitialId = "fb-interstitial";
        LocationDetails activity = Robolectric.buildActivity(LocationDetails.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.showMapButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(MapDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.mapOpened);
    }

    @Test
    public void gpsOffDialogOpensSettingsOrCloses() {
        LocationDetails1Test.host().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LocationDetails activity = Robolectric.buildActivity(LocationDetails.class).setup().get();
        // No idle is needed, since the dialog is expected to be shown during setup.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
