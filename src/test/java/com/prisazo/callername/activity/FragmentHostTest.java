/*
 * Runs one test for each listed screen that hosts a fragment in fragment_container. Each test
 * checks that recreating the activity, as a rotation does, leaves exactly one fragment there. A
 * screen that adds its fragment on every onCreate without checking saved state would end with two,
 * because the restored fragment is also present. battery() supplies the sticky battery state
 * before each screen is built.
 */
package com.prisazo.callername.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** The screens that host one fragment in fragment_container: a rotation keeps just that one. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FragmentHostTest {
    /**
     * name = {0} labels each run with its class, so a failure names the screen.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{{BankActivity.class}, {CallHistoryActivity.class}, {SimActivity.class},
                {Audio_Activity.class}, {SystemActivity.class}, {SearchActivity.class}, {DeviceActivity.class},
                {CallerInfoActivity.class}});
    }

    /**
     * The screen class for this run, handed in by the runner from screens().
     */
    private final Class<? extends FragmentActivity> screen;

    public FragmentHostTest(Class<? extends FragmentActivity> screen) {
        this.screen = screen;
    }

    /** The fragments in the screen's fragment_container. */
    private static int hosted(FragmentActivity activity) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in fragment_container are counted; fragments in another
            // container or in none are not.
            if (f.getId() == R.id.fragment_container) n++;
        }
        return n;
    }

    @Test
    public void rotationKeepsOneFragment() {
        SystemActivityTest.battery();
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen).setup();
        // recreate saves the instance state, destroys the activity and builds a new one from that
        // state.
        controller.recreate();
        assertEquals(1, hosted(controller.get()));
    }
}
