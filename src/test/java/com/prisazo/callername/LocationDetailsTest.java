package com.prisazo.callername;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class LocationDetailsTest {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }

    @Test
    public void mapButtonGoesThroughTheAdToTheMapScreen() {
        LocationDetails1Test.host();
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
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
