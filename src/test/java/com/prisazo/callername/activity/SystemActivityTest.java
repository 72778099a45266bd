/*
 * Checks SystemActivity's battery and usage pages and its native ad. battery() sends a sticky
 * ACTION_BATTERY_CHANGED with fixed extras before the activity is built; FragmentHostTest reuses
 * it, and DeviceActivityTest reuses text(). Each expected string is derived from those extras, the
 * uptime set on the clock, or the memory info set on the ActivityManager shadow. Ad statics are
 * reset after each test.
 */
package com.prisazo.callername.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import com.prisazo.callername.LaunchTestSupport;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.ads.AdManager;
import app.ads.BatteryInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class SystemActivityTest {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }

    /**
     * Reads a TextView's current text as a String; the cast fails if the id names another kind of
     * view.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The host's sticky battery state, which a phone always has. */
    static void battery() {
        // A sticky broadcast stays available, so a screen that registers for this action after it
        // was sent still gets these extras.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
    }

    @Test
    public void batteryPageShowsTheBroadcastFiguresUptimeAndANativeAd() {
        battery();
        // 1 day, 1 hour, 1 minute and 1.5 seconds since boot
        ShadowSystemClock.advanceBy(Duration.ofMillis(90061500L - SystemClock.elapsedRealtime()));
        AdManager.adNetwork = "Admob";
        AdManager.admobNativeId = "admob-native";
        SystemActivity activity = Robolectric.buildActivity(SystemActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        // Level 37 on a scale of 50 is shown as a percentage: 37 / 50 × 100 = 74.0.
        assertEquals("74.0", text(activity, R.id.batt_level_value));
        // The progress bar gets the raw level, 37, not the percentage.
        assertEquals(37, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        // BATTERY_PLUGGED_USB must read as USB charging.
        assertEquals("USB Charging", text(activity, R.id.batt_status_val));
        assertEquals("Over Heat", text(activity, R.id.batt_health_val));
        // The temperature extra is in tenths of a degree, so 315 shows as 31.5.
        assertEquals("31.5 *C", text(activity, R.id.batt_temp_val));
        assertEquals("Li-ion", text(activity, R.id.batt_tech_val));
        assertEquals("4100", text(activity, R.id.batt_voltage_val));
        // The 500 ms remainder is dropped, so 1.5 seconds shows as 1 sec.
        assertEquals("1 days 1 hours 1 min. 1 sec.", text(activity, R.id.system_up_time));
        // Exactly one ad view must be placed in the container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals("Ad 1 of admob-native", text(activity, R.id.ad_headline));
    }

    @Test
    public void nativeAdArrivingAfterTheScreenClosedIsDropped() {
        battery();
        AdManager.adNetwork = "Facebook";
        AdManager.fbNativeId = "fb-native";
        ActivityController<SystemActivity> screen = Robolectric.buildActivity(SystemActivity.class).setup();
        // The battery page is found by type among the host's fragments; if none matched, page
        // would stay null and the call below would throw.
        BatteryInfoFragment page = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BatteryInfoFragment) page = (BatteryInfoFragment) fragment;
        }
        // Full teardown first, so the listener is then called on a page whose screen is gone.
        screen.pause().stop().destroy();
        // A result arriving this late must be ignored; the test passes only if this call throws
        // nothing.
        page.adLoadListener.onResult(false, "facebook");
    }

    @Test
    public void usagePageShowsMemoryInUseAndTotal() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 MB total and 1024 MB available, so the used figure is 4096 − 1024 = 3072 MB.
        memory.totalMem = 4096L * 1024 * 1024;
        memory.availMem = 1024L * 1024 * 1024;
        Application app = RuntimeEnvironment.getApplication();
        battery();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        SystemActivity activity = Robolectric.buildActivity(SystemActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("3072 MB", text(activity, R.id.memory_used));
        assertEquals("4096 MB", text(activity, R.id.memory_total));
    }

}
