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

/** The screens that host one fragment in fragment_container and have no test class of their own. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FragmentHostTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{{BankActivity.class}, {CallHistoryActivity.class}, {SimActivity.class}});
    }

    private final Class<? extends FragmentActivity> screen;

    public FragmentHostTest(Class<? extends FragmentActivity> screen) {
        this.screen = screen;
    }

    /** The fragments in the screen's fragment_container. */
    static int hosted(FragmentActivity activity) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container) n++;
        }
        return n;
    }

    @Test
    public void rotationKeepsOneFragment() {
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen).setup();
        controller.recreate();
        assertEquals(1, hosted(controller.get()));
    }
}
