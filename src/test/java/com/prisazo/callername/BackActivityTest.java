/*
 * Checks the exit screen: with AdMob and a native unit set, one native ad view lands in its
 * container. Return opens StartActivity and closes the screen, while exit only closes it.
 */
package com.prisazo.callername;

import static com.prisazo.callername.LaunchTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {
    @Before
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }

    @Test
    public void exitScreenShowsNativeAdAndItsControlsExitOrReturn() throws Exception {
        AdManager.adNetwork = "Admob";
        AdManager.admobNativeId = "ca-app-pub-test/native";
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        // The ad loads asynchronously, so the test polls until the container holds exactly one
        // child.
        waitFor(() -> back.adContainer.getChildCount() == 1);

        back.returnButton.performClick();
        assertEquals(StartActivity.class.getName(),
                shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        assertTrue(back.isFinishing());

        // A second instance is built because the first is already finishing after return.
        BackActivity back2 = Robolectric.buildActivity(BackActivity.class).setup().get();
        back2.exitButton.performClick();
        assertTrue(back2.isFinishing());
        assertEquals(null, shadowOf(back2).getNextStartedActivity());
    }
}
