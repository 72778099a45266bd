/*
 * Exercises the location details screen against Robolectric's location manager and a shadow
 * geocoder. Tests grant permissions, feed fixes through simulateLocation, idle the main looper and
 * read the screen's coordinate and address views. AnsweringGeocoder replaces
 * Geocoder.getFromLocation for the whole class. It returns a shared static answer and records the
 * calling thread, so a test can wait for the lookup and check it ran off the main thread. The
 * remaining tests cover the GPS-off dialog, the map button's geo intent or toast, a coarse-only
 * grant, and returning from location settings.
 */
package com.prisazo.callername;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationDetails1Test.AnsweringGeocoder.class)
public class LocationDetails1Test {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
        // These static fields are shared with LocationDetailsTest, so a leftover answer or
        // recorded thread would leak into the next test. A new list replaces the answer because
        // tests assign immutable List.of values.
        AnsweringGeocoder.answer = new ArrayList<>();
        AnsweringGeocoder.lookups.clear();
    }

    /** The host's geocoder answer for any point (the screen makes a new Geocoder for each fix). */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        /**
         * Returned for every point regardless of coordinates or maxResults. An empty list stands
         * for a geocoder that found nothing.
         */
        static List<Address> answer = new ArrayList<>();
        /**
         * Holds one entry per getFromLocation call, in call order. next() takes one at a time, so
         * a test that triggers two lookups must call next() twice.
         */
        static final BlockingQueue<Thread> lookups = new LinkedBlockingQueue<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            lookups.add(Thread.currentThread());
            return answer;
        }

        /** Waits for the next lookup, which must not block the main thread, and shows its result. */
        static void next() throws InterruptedException {
            // Waits up to ten seconds for a lookup. If none came, lookup is null and the join
            // below throws, so a screen that never geocodes fails instead of hanging.
            Thread lookup = lookups.poll(10, TimeUnit.SECONDS);
            assertNotSame(getMainLooper().getThread(), lookup);
            // Joining makes sure the lookup thread has finished, so anything it posted to the main
            // looper is queued before idle() runs it.
            lookup.join(10000);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Grants both fine and coarse location to the application before returning the location
     * manager's shadow. Tests that need another grant state do not use this helper.
     */
    static ShadowLocationManager host() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Wall time and elapsed-realtime carry the same millisecond value. The fixes at 1000 and 70000
     * ms used here are therefore 69 seconds apart, which is the gap the tests rely on between a
     * first and a second update.
     */
    static Location fix(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(time)); // what update intervals are measured by
        return location;
    }

    @Test
    public void showsTheHostsFixThenTheGeocodedAddress() throws InterruptedException {
        ShadowLocationManager host = host();
        host.simulateLocation(fix(28.6315, 77.2167, 1000L));
        // The fix is simulated before the activity is built, so the host already has a location
        // when the screen starts.
        LocationDetails1 activity = Robolectric.buildActivity(LocationDetails1.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("28.6315", activity.latitudeView.getText().toString());
        assertEquals("77.2167", activity.longitudeView.getText().toString());

        Address address = new Address(Locale.ENGLISH); // as geocoders answer: the whole address in line 0
        address.setAddressLine(0, "Janpath, Connaught Place, New Delhi, Delhi 110001, India");
        address.setLocality("New Delhi");
        address.setAdminArea("Delhi");
        address.setCountryName("India");
        AnsweringGeocoder.answer = List.of(address);
        // The answer is set before the second fix, so the lookup that fix triggers returns this
        // address.
        host.simulateLocation(fix(28.6329, 77.2195, 70000L));
        shadowOf(getMainLooper()).idle();
        AnsweringGeocoder.next();
        assertEquals("28.6329", activity.latitudeView.getText().toString());
        assertEquals("New Delhi", activity.cityView.getText().toString());
        assertEquals("Delhi", activity.stateView.getText().toString());
        assertEquals("India", activity.countryView.getText().toString());
        assertEquals("Janpath, Connaught Place, New Delhi, Delhi 110001, India", activity.addressLineView.getText().toString());
    }

    @Test
    public void gpsOffAsksToEnableItAndTheButtonsOpenSettingsOrClose() {
        host().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LocationDetails1 activity = Robolectric.buildActivity(LocationDetails1.class).setup().get();
        // The dialog is expected during setup, so it is read without idling first.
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
    public void mapButtonGoesThroughTheAdToAGeoIntentOrSaysTheMapsAppIsMissing() {
        host().simulateLocation(fix(28.6315, 77.2167, 1000L));
        // With an interstitial id set, the click is expected to pass through the ad path before
        // navigating. Idling after the click lets that path finish.
        AdManager.adNetwork = "Admob";
        AdManager.admobInterstitialId = "admob-interstitial";
        LocationDetails1 activity = Robolectric.buildActivity(LocationDetails1.class).setup().get();
        shadowOf(getMainLooper()).idle();
        activity.showMapButton.performClick();
        shadowOf(getMainLooper()).idle();
        // The URI joins the fix's latitude and longitude, 28.6315 and 77.2167, with a comma.
        assertEquals("geo:28.6315,77.2167", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The screen is expected to answer with a toast and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no maps app installed
        activity.showMapButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Google Maps is not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCoarseOnlyGrantShowsTheLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // host() is not used here, so no permission is granted while the screen starts. The fix
        // goes straight onto the location manager's shadow.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix(28.6315, 77.2167, 1000L));
        LocationDetails1 activity = Robolectric.buildActivity(LocationDetails1.class).setup().get();
        shadowOf(getMainLooper()).idle();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION); // approximate only
        // The arrays report coarse granted and fine denied, as when the user picks approximate
        // location. The screen is expected to show the fix from that grant alone.
        activity.onRequestPermissionsResult(activity.locationPermissionRequestCode,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        assertEquals("28.6315", activity.latitudeView.getText().toString());
    }

    @Test
    public void locationOffOpensItsSettingsOnceAndComingBackWithItStillOffStaysHere() {
        ShadowLocationManager host = host();
        host.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        host.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<LocationDetails1> controller = Robolectric.buildActivity(LocationDetails1.class).setup();
        controller.pause().stop().restart().start().resume(); // back from the settings, location left off
        ShadowActivity activity = shadowOf(controller.get());
        // The first started intent is the settings screen. The second read returning null shows
        // that resuming with location still off started nothing more.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, activity.getNextStartedActivity().getAction());
        assertNull(activity.getNextStartedActivity());
    }
}
