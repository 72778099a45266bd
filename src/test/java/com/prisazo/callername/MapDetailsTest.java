/*
 * Checks the map screen under Robolectric, where the map fragment's view is a ViewGroup whose
 * children the tests count and read. One test moves the camera, gives the screen's geocoder a
 * canned address and taps the map twice. It then checks the single child's coordinate text, the
 * info panel and the address, and that the nearby button passes those coordinates as string
 * extras. The other test captures the map and checks the saved JPEG and its toast. It then opens
 * the viewer from the started intent and compares the bitmap's size with the map view's.
 */
package com.prisazo.callername;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MapDetailsTest {
    /**
     * Looks the fragment up by its layout id on every call, so callers get the view currently
     * attached.
     */
    static ViewGroup mapView(MapDetails activity) {
        return (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    @Test
    public void tapGeocodesDropsOneMarkerAndNearbyOpensThatPoint() {
        MapDetails activity = Robolectric.buildActivity(MapDetails.class).setup().get();
        activity.map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(28.6315, 77.2167)));
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, "Connaught Place, New Delhi");
        // The geocoder's shadow makes every getFromLocation call on that object return this list.
        shadowOf(activity.geocoder).setFromLocation(List.of(address));

        // Two taps on one point must still leave a single child, so the first marker is expected
        // to be replaced rather than added to.
        mapView(activity).performClick();
        mapView(activity).performClick();
        assertEquals(1, mapView(activity).getChildCount());
        // The text is built from the camera target set above, 28.6315 and 77.2167, with a leading
        // space.
        assertEquals(" Lat:28.6315, Long:77.2167", ((TextView) mapView(activity).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, activity.infoView.getVisibility());
        assertEquals("Connaught Place, New Delhi", activity.addressView.getText().toString());

        activity.findViewById(R.id.btn_nearby).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearMeLocation.class.getName(), next.getComponent().getClassName());
        assertEquals("28.6315", next.getStringExtra("Latitude"));
        assertEquals("77.2167", next.getStringExtra("Longitude"));
    }

    @Test
    public void captureSavesTheMapAsAJpegAndShowsItInTheViewer() throws Exception {
        MapDetails activity = Robolectric.buildActivity(MapDetails.class).setup().get();
        activity.findViewById(R.id.btn_capture).performClick();
        shadowOf(getMainLooper()).idle();
        // Exactly one file in the folder shows the capture wrote once.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "SimPhoneAddress").listFiles();
        assertEquals(1, saved.length);
        // The name carries eight date digits, a T and six time digits, so only the pattern can be
        // checked.
        assertTrue(saved[0].getName().matches("MapCapture\\d{8}T\\d{6}\\.jpg"));
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // 0xFF followed by 0xD8 is the JPEG start-of-image marker. It shows the bitmap was
            // really compressed as JPEG, not just named .jpg.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals("Image Saved in SimPhoneAddress folder", ShadowToast.getTextOfLatestToast());

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageSnapShot.class.getName(), viewer.getComponent().getClassName());
        // The viewer is built from the captured intent, so it receives whatever extras the map
        // screen attached.
        ViewImageSnapShot shown = Robolectric.buildActivity(ViewImageSnapShot.class, viewer).setup().get();
        Bitmap image = ((BitmapDrawable) shown.snapImage.getDrawable()).getBitmap();
        // Matching width and height show the capture covers the whole map view without scaling.
        assertEquals(mapView(activity).getWidth(), image.getWidth());
        assertEquals(mapView(activity).getHeight(), image.getHeight());
    }
}
