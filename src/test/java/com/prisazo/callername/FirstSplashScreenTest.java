/*
 * Launches the splash against stub HTTP servers. It checks that a good answer stores the ad config
 * and reaches StartActivity, and that failing, empty or non-array answers and a lost connection
 * still reach it. It also checks that an available store update shows a dialog whose buttons open
 * the store page or exit. The splash writes static AdManager state, so @Before resets it through
 * LaunchTestSupport.
 */
package com.prisazo.callername;

import static com.prisazo.callername.LaunchTestSupport.answering;
import static com.prisazo.callername.LaunchTestSupport.stubServer;
import static com.prisazo.callername.LaunchTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.sun.net.httpserver.HttpServer;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import app.ads.AdManager;
import app.ads.AppUpdateType;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FirstSplashScreenTest {
    @Before
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }

    /** Launches the splash and returns the screen it opens. */
    private static Intent launch() throws Exception {
        FirstSplashScreen splash = Robolectric.buildActivity(FirstSplashScreen.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // The splash moves on asynchronously, so the test polls until it starts an activity, then
        // expects the splash to be finishing.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadow.getNextStartedActivity();
    }

    @Test
    public void launchWithServerStoresConfigAndReachesStartWithAppList() throws Exception {
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // later tests.
        StubServer server = stubServer();
        try {
            Intent next = launch();
            assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Admob", AdManager.adNetwork);
            assertEquals("ca-app-pub-test/popup", AdManager.admobInterstitialId);
            assertEquals("fb-test/native", AdManager.fbNativeId);
            assertNull(ShadowAlertDialog.getLatestAlertDialog()); // the store has no newer version

            // The intent the splash sent is reused to start StartActivity, which requests the app
            // list. The test waits for the adapter, then expects 5 apps, none with this app's
            // package.
            StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
            waitFor(() -> start.recyclerView.getAdapter() != null);
            assertEquals(5, start.recyclerView.getAdapter().getItemCount());
            assertEquals("Mobile Number Tracker", AdManager.moreApps.get(0).name);
            for (app.ads.CallInfo app : AdManager.moreApps) {
                assertTrue(!app.packageName.equals(start.getPackageName()));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void failingServerOrEmptyConfigStillReachesStart() throws Exception {
        // Each pair is an HTTP status and a body: a server error, then a success with an empty
        // array. Both must still open StartActivity and leave the network blank.
        for (String[] answer : new String[][]{{"500", "down"}, {"200", "[]"}}) {
            HttpServer server = answering(Integer.parseInt(answer[0]), answer[1]);
            try {
                Intent next = launch();
                assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("", AdManager.adNetwork);
            } finally {
                server.stop(0);
            }
        }
    }

    @Test
    public void configThatIsNotAnArrayTakesTheCatchPath() throws Exception {
        // A JSON object where an array is expected sends the splash into its catch path.
        HttpServer server = answering(200, "{\"displayAd\":\"Facebook\"}");
        try {
            // Catch path with a network named earlier: its interstitial, ids left as they were.
            AdManager.adNetwork = "Admob";
            AdManager.admobInterstitialId = "splash-popup";
            assertEquals(StartActivity.class.getName(), launch().getComponent().getClassName());
            // The preset id is unchanged, so this path does not overwrite the stored ids.
            assertEquals("splash-popup", AdManager.admobInterstitialId);

            // Catch path without a connection: straight to StartActivity.
            ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            // Clearing the active network info makes the splash see no connection.
            shadowOf(cm).setActiveNetworkInfo(null);
            AdManager.adNetwork = "";
            assertEquals(StartActivity.class.getName(), launch().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void updateDialogOpensStorePageOrExits() throws Exception {
        HttpServer server = answering(200, "{}"); // not an array and no network named: the splash stays
        Context app = RuntimeEnvironment.getApplication();
        // The factory is expected to return the fake manager here; marking version 2 as available
        // makes each later splash in this test see an update.
        FakeAppUpdateManager store = (FakeAppUpdateManager) AppUpdateManagerFactory.create(app);
        store.setUpdateAvailable(2);

        // IMMEDIATE flow: PlayStoreUpdateChecker's dialog; "Update" opens the store page.
        store.setPartiallyAllowedUpdateType(AppUpdateType.IMMEDIATE.ordinal());
        FirstSplashScreen splash = Robolectric.buildActivity(FirstSplashScreen.class).setup().get();
        // The dialog appears only after the update check answers, so the test polls for it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btn_update_now).performClick();
        assertTrue(!dialog.isShowing());
        // Update closes the dialog and opens the store page for this app's own package.
        Intent store1 = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store1.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store1.getDataString());

        // FLEXIBLE flow: PlayStoreUpdateCheckerSimple's dialog; "Exit" closes the app.
        store.setPartiallyAllowedUpdateType(AppUpdateType.FLEXIBLE.ordinal());
        FirstSplashScreen splash2 = Robolectric.buildActivity(FirstSplashScreen.class).setup().get();
        // Polls until a dialog other than the first appears, which is the flexible flow's own.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        Dialog dialog2 = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(!splash2.isFinishing());
        // System.exit would end the test JVM, so a SecurityManager is installed whose checkExit
        // throws instead. Its checkPermission allows every other check, including putting the old
        // manager back, and performClick surfaces the exception.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            assertThrows(SecurityException.class, () -> dialog2.findViewById(R.id.btn_update_exit).performClick());
        } finally {
            // The old manager and the server are put back in finally, so a failed assertion leaves
            // neither behind.
            System.setSecurityManager(before);
            server.stop(0);
        }
        // The splash is finishing even though exit threw, so the button finishes it before calling
        // System.exit.
        assertTrue(splash2.isFinishing());
    }
}
