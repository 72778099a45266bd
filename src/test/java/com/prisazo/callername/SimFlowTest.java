/*
 * Drives the SIM-operator and call-history grids end to end under Robolectric. Each test taps a
 * grid cell and follows each started Intent into the next screen, types a number on the lookup
 * screen, and checks what the last screen shows or opens. Every hop goes through start, which
 * first asserts that the Intent names the expected activity class, so a wrong route fails at that
 * hop rather than later. The static AdManager network and interstitial id are saved before each
 * test and written back after it, because they are process-wide and other test classes read them.
 */
package com.prisazo.callername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.prisazo.callername.activity.CallHistoryActivity;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdManager;

/** The SIM and call-history grids, from a tap through the ad and the next screens. */
@RunWith(RobolectricTestRunner.class)
public class SimFlowTest {
    /**
     * Values the AdManager statics held before the test; restore writes them back.
     */
    private String network, unit;

    @Before
    public void admob() {
        network = AdManager.adNetwork;
        unit = AdManager.admobInterstitialId;
        // Pins the network and a non-empty interstitial id, so every test here runs the same AdMob
        // branch whatever earlier tests left in these statics.
        AdManager.adNetwork = "Admob";
        AdManager.admobInterstitialId = "grid-interstitial";
    }

    @After
    public void restore() {
        AdManager.adNetwork = network;
        AdManager.admobInterstitialId = unit;
    }

    /** Taps the grid cell and returns the screen the flow opens next. */
    private static Intent tap(Activity activity, int position) {
        // Drains the main looper before the click so work posted during setup has run. The idle
        // after the click drains what the click posted, so a start made from a posted callback is
        // already recorded when the next Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridView);
        // With a null view, position is passed as both the position and the id, so a listener
        // reading either one sees the same cell.
        grid.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Removes and returns the oldest started Intent, or null if none was started; start would
        // then fail on getComponent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view and returns the screen it opens. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // No looper idle runs here, so only a start made directly inside the click is seen.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails the test when the flow opened a different screen; the Intent must name an explicit
        // component, or getComponent() is null and this throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the views exist when the
        // caller looks them up.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static SearchUserActivity1 enter(Intent intent, String number) {
        SearchUserActivity1 lookup = start(SearchUserActivity1.class, intent);
        ((EditText) lookup.findViewById(R.id.intl_phone_number)).setText(number);
        return lookup;
    }

    @Test
    public void simGridTapLeadsToThatOperatorsSelfCarePage() {
        Activity grid = Robolectric.buildActivity(com.prisazo.callername.activity.SimActivity.class).setup().get();
        // The grid must show exactly one cell per entry in operatorNames.
        assertEquals(SimActivity.operatorNames.length, ((GridView) grid.findViewById(R.id.gridView)).getCount());
        // Cell 3 is the fourth cell; the same index picks selfCareUrls[3] below, so the title and
        // the links must come from one table row.
        SIM_Info info = start(SIM_Info.class, tap(grid, 3));
        assertEquals("Vodafone", ((TextView) info.findViewById(R.id.txtTitle)).getText().toString());
        // Here btn_check must start SimActivity. In historyGridTapLeadsToTheLookupResult the same
        // button fills the result fields in place instead, so what it does depends on how the
        // lookup screen was reached.
        SearchUserActivity1 lookup = enter(click(info, R.id.btn_next), "98100 12345");
        SimActivity sim = start(SimActivity.class, click(lookup, R.id.btn_check));

        assertEquals("How to Know Your Vodafone number call details", ((TextView) sim.findViewById(R.id.txtTitle)).getText().toString());
        // Step 1 opens the self-care URL at the tapped cell's index; step 2 opens a fixed video
        // link.
        assertEquals(SimActivity.selfCareUrls[3], click(sim, R.id.txtStep1Value).getDataString());
        assertEquals("https://www.youtube.com/watch?v=VhGrfkPMN2o", click(sim, R.id.txtStep2Value).getDataString());
        // The icon must open the same URL as step 1 through a plain ACTION_VIEW Intent.
        Intent icon = click(sim, R.id.img1);
        assertEquals(Intent.ACTION_VIEW, icon.getAction());
        assertEquals(SimActivity.selfCareUrls[3], icon.getDataString());
    }

    @Test
    public void historyGridTapLeadsToTheLookupResult() {
        Activity grid = Robolectric.buildActivity(CallHistoryActivity.class).setup().get();
        // Cell 12 of the call-history grid must lead to HistorySIMoActivity.
        HistorySIMoActivity history = start(HistorySIMoActivity.class, tap(grid, 12));
        SearchUserActivity1 lookup = enter(click(history, R.id.btn_next), "98200 12345");
        // No Intent is read after this click; the result is read from the same lookup screen.
        lookup.findViewById(R.id.btn_check).performClick();
        assertEquals("SIM Operator : VODAFONE", ((TextView) lookup.findViewById(R.id.tv_operator)).getText().toString());
        assertEquals("Circle : Mumbai", ((TextView) lookup.findViewById(R.id.tv_circle)).getText().toString());
    }

    @Test
    public void shownNativeAdsLastUntilTheScreenCloses() {
        // Position 0 is passed as an extra, as a grid tap would pass it, so SimActivity is built
        // without going through the grid.
        ActivityController<SimActivity> controller = Robolectric.buildActivity(SimActivity.class, new Intent().putExtra("position", 0)).setup();
        SimActivity sim = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        final boolean[] destroyed = new boolean[2];
        // A loaded AdMob native ad whose destroy only records the call. The two positive results
        // below must not destroy it while the screen is still open.
        sim.adManager.loadedNativeAds.add(new UnifiedNativeAd("sim-native", 1) {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        });
        // The same result is delivered twice, to check that a repeated load result leaves the
        // shown ad alive.
        sim.adListener.onResult(true, "google");
        sim.adListener.onResult(true, "google");
        assertFalse(destroyed[0]);
        // An Audience Network native ad set straight on the field; closing the screen must release
        // it along with the AdMob one.
        sim.nativeAd = new NativeAd(sim, "sim-fb-native") {
            @Override
            public void destroy() {
                destroyed[1] = true;
            }
        };
        // Runs pause, stop and destroy; only after this may both destroy flags be true.
        controller.destroy();
        assertTrue(destroyed[0]);
        assertTrue(destroyed[1]);
    }
}
