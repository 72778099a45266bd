/*
 * Tests the nearby-places screen against the stub server, which is started once for the class and
 * stopped after all tests. The search test runs AsyncTasks inline, picks place types from the
 * spinner and clicks find. It then counts the map fragment's children, one per place returned.
 * Other tests check that find is wired even with every location provider off, and that destroying
 * the screen stops it from taking later fixes.
 */
package com.prisazo.callername;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NearMeLocationTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // stubServer retries the bind every 100 ms up to 300 times, about 30 seconds, before
        // rethrowing the BindException.
        server = LaunchTestSupport.stubServer(); // the port places_base_url names
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void findPutsAMarkerPerPlaceAndNoResultsLeaveTheMapEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Running AsyncTask work on the calling thread makes the search finish inside the click,
        // so one idle is enough to deliver its results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LocationDetails1Test.host().simulateLocation(LocationDetails1Test.fix(28.6315, 77.2167, 1000L));
        Intent intent = new Intent(app, NearMeLocation.class)
                .putExtra("Latitude", "28.6315").putExtra("Longitude", "77.2167");
        NearMeLocation activity = Robolectric.buildActivity(NearMeLocation.class, intent).setup().get();
        // Looked up once and reused, since its children are what the searches below add and
        // remove.
        ViewGroup map = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();

        activity.placeSpinner.setSelection(1); // Bank
        activity.findViewById(R.id.btn_find).performClick();
        shadowOf(getMainLooper()).idle();
        // For this point the stub is expected to yield two banks, each shown as name, colon,
        // address, in that order.
        assertEquals(2, map.getChildCount());
        assertEquals("Parliament Street Bank : Parliament Street, New Delhi", ((TextView) map.getChildAt(0)).getText().toString());
        assertEquals("Connaught Place Bank : Connaught Place Main Road, New Delhi", ((TextView) map.getChildAt(1)).getText().toString());

        activity.placeSpinner.setSelection(10); // Airport: none near
        activity.findViewById(R.id.btn_find).performClick();
        shadowOf(getMainLooper()).idle();
        // An empty result must also clear the two earlier markers, leaving zero children.
        assertEquals(0, map.getChildCount());
    }

    @Test
    public void opensWithNoLocationProviderOnAndTheSearchStillWorks() {
        ShadowLocationManager host = LocationDetails1Test.host();
        // All three providers, passive included, are turned off, so the screen starts with no
        // source of fixes at all.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            host.setProviderEnabled(provider, false);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearMeLocation.class)
                .putExtra("Latitude", "28.6315").putExtra("Longitude", "77.2167");
        NearMeLocation activity = Robolectric.buildActivity(NearMeLocation.class, intent).setup().get();
        // A listener on the button shows the search is still wired up when no provider is on.
        assertTrue(activity.findViewById(R.id.btn_find).hasOnClickListeners());
    }

    @Test
    public void leavingTheScreenEndsItsLocationUpdates() {
        ShadowLocationManager host = LocationDetails1Test.host();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearMeLocation.class)
                .putExtra("Latitude", "28.6315").putExtra("Longitude", "77.2167");
        ActivityController<NearMeLocation> controller = Robolectric.buildActivity(NearMeLocation.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        host.simulateLocation(LocationDetails1Test.fix(28.6315, 77.2167, 1000L));
        shadowOf(getMainLooper()).idle();
        // Taking the first fix proves updates were registered. The 0.0 delta demands an exact
        // match.
        assertEquals(28.6315, controller.get().currentLatitude, 0.0);

        controller.pause().stop().destroy();
        host.simulateLocation(LocationDetails1Test.fix(28.6329, 77.2195, 70000L));
        shadowOf(getMainLooper()).idle();
        // After destroy the second fix must not reach the screen, so currentLatitude keeps the
        // first value. A changed value would mean the listener outlived the screen.
        assertEquals(28.6315, controller.get().currentLatitude, 0.0);
    }
}
