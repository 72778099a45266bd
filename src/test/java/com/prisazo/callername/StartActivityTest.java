/*
 * Checks the launch screen's three exits. A tap on a listed app opens its store page, the start
 * button leads to NextActivity and finishes the screen, and back leads to BackActivity and
 * finishes it. The first test serves the app list from stubServer() and stops the server in
 * finally, so it stops even when an assertion fails; the other tests need no server. Ad statics
 * are reset before each test, so a network left set by another class cannot change the path.
 */
package com.prisazo.callername;

import static com.prisazo.callername.LaunchTestSupport.stubServer;
import static com.prisazo.callername.LaunchTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Before
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }

    @Test
    public void tappedAppOpensItsStorePage() throws Exception {
        StubServer server = stubServer();
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The list fills asynchronously, so this polls until at least two rows exist; row 1 is
            // the one tapped.
            waitFor(() -> start.recyclerView.getChildCount() > 1);
            start.recyclerView.getChildAt(1).performClick();
            Intent store = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store Intent uses the market scheme with the package id served for that row.
            assertEquals("market://details?id=com.example.stub.callblocker", store.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void startGoesThroughTheAdToTheHub() throws Exception {
        // Names AdMob and sets a non-empty interstitial id; the hub must still open and the start
        // screen must finish.
        AdManager.adNetwork = "Admob";
        AdManager.admobInterstitialId = "ca-app-pub-test/popup";
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.startButton.performClick();
        // The start is not made inside the click, so this polls until an Intent is recorded; peek
        // leaves it queued for the read below.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(NextActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void backOpensTheExitScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back starts the exit screen directly, so no wait is needed before reading the Intent.
        start.onBackPressed();
        assertEquals(BackActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
