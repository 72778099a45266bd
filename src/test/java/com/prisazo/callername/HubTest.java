/*
 * Checks where the hub and menu screens navigate under Robolectric. Each test builds a screen,
 * clicks one control, then reads which activity the click started from the shadow activity's
 * started-intent queue. Before each test the static AdManager fields get a network name and only
 * an interstitial id. After each test LaunchTestSupport.resetAds restores them, because static
 * fields outlive a single test in the same JVM. The last test also checks that the back key starts
 * the parent screen, while the on-screen back icon only finishes the menu.
 */
package com.prisazo.callername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.prisazo.callername.activity.Audio_Activity;
import com.prisazo.callername.activity.BankActivity;
import com.prisazo.callername.activity.CallHistoryActivity;
import com.prisazo.callername.activity.CallerInfoActivity;
import com.prisazo.callername.activity.DeviceActivity;
import com.prisazo.callername.activity.SystemActivity;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }

    @Before
    public void admobInterstitialOnly() {
        AdManager.adNetwork = "Admob";
        AdManager.admobInterstitialId = "hub-popup";
        AdManager.admobBannerId = "";
        AdManager.fbBannerId = "";
    }

    /**
     * Builds a fresh activity through setup(), clicks the control, then idles the main looper so
     * work the click posted there runs before the started intent is read. The result is the class
     * name of the first intent the activity started. getNextStartedActivity returns null when
     * nothing was started, so a control that navigates nowhere fails here with a
     * NullPointerException.
     */
    private String opened(Class<? extends Activity> screen, int control) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hubControlsReachTheirScreens() {
        assertEquals(OptionActivity.class.getName(), opened(NextActivity.class, R.id.iv_calerid));
        assertEquals(CallHistoryActivity.class.getName(), opened(NextActivity.class, R.id.iv_callhis));
        assertEquals(WebActivity.class.getName(), opened(NextActivity.class, R.id.iv_privacy));
    }

    @Test
    public void menuTilesReachTheirScreens() {
        assertEquals(com.prisazo.callername.activity.SimActivity.class.getName(), opened(OptionActivity.class, R.id.sim_info));
        assertEquals(Audio_Activity.class.getName(), opened(OptionActivity.class, R.id.audio_manager));
        assertEquals(BankActivity.class.getName(), opened(OptionActivity.class, R.id.bank));
        assertEquals(CallerInfoActivity.class.getName(), opened(OptionActivity.class, R.id.caller_info));
        assertEquals(DeviceActivity.class.getName(), opened(OptionActivity.class, R.id.device_info));
        assertEquals(LocationDetails1.class.getName(), opened(OptionActivity.class, R.id.location_info));
        assertEquals(SearchUserActivity.class.getName(), opened(OptionActivity.class, R.id.search_user));
        assertEquals(SystemActivity.class.getName(), opened(OptionActivity.class, R.id.system_usage));
        // This tile is compared by a plain class-name string because it targets a platform
        // settings screen rather than a class of this app.
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", opened(OptionActivity.class, R.id.data_usage));
    }

    @Test
    public void backLeadsUpTheChainAndTheBackIconCloses() {
        NextActivity hub = Robolectric.buildActivity(NextActivity.class).setup().get();
        hub.onBackPressed();
        assertEquals(StartActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        OptionActivity menu = Robolectric.buildActivity(OptionActivity.class).setup().get();
        menu.onBackPressed();
        assertEquals(NextActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // A fresh instance is used so the earlier back press cannot affect the finishing check.
        // The back icon is expected to finish the menu without starting another screen.
        OptionActivity again = Robolectric.buildActivity(OptionActivity.class).setup().get();
        again.findViewById(R.id.Iv_back).performClick();
        assertTrue(again.isFinishing());
    }
}
