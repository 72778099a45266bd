/*
 * Checks the caller-info screen's two checkboxes and its native ad. The checkboxes start checked,
 * a click stores the new state under in_call_value or out_call_value in the call_setings
 * preferences, and a freshly built screen reads it back. shownAd sets the network and both native
 * ids, builds the screen, drains the main looper so the ad result arrives, and returns the single
 * view placed in native_ad_container. Which layout that view holds tells which network filled it:
 * ad_headline for AdMob, native_ad_title for Audience Network.
 */
package com.prisazo.callername.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import com.prisazo.callername.LaunchTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class CallerInfoActivityTest {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }


    private View shownAd(String network, String admobNativeId, String fbNativeId) {
        AdManager.adNetwork = network;
        AdManager.admobNativeId = admobNativeId;
        AdManager.fbNativeId = fbNativeId;
        CallerInfoActivity activity = Robolectric.buildActivity(CallerInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void checkboxesStartCheckedAndPersist() {
        // An empty network name, so no ad network is named for this test.
        AdManager.adNetwork = "";
        CallerInfoActivity activity = Robolectric.buildActivity(CallerInfoActivity.class).setup().get();
        CheckBox in = activity.findViewById(R.id.in_check);
        CheckBox out = activity.findViewById(R.id.out_check);
        assertTrue(in.isChecked());
        assertTrue(out.isChecked());

        in.performClick();
        SharedPreferences prefs = activity.getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        // The clicked box's key must now read false, and the untouched out_call_value still reads
        // true.
        assertFalse(prefs.getBoolean("in_call_value", true));
        assertTrue(prefs.getBoolean("out_call_value", true));

        // A second instance shares the same preferences file, so it must start unchecked from the
        // stored value.
        CallerInfoActivity again = Robolectric.buildActivity(CallerInfoActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.in_check)).isChecked());
    }

    @Test
    public void nativeAdComesFromTheNamedNetwork() {
        // With both ids set, the named network fills the container.
        assertNotNull(shownAd("Admob", "admob-native", "fb-native").findViewById(R.id.ad_headline));
        assertNotNull(shownAd("Facebook", "admob-native", "fb-native").findViewById(R.id.native_ad_title));
    }

    @Test
    public void nativeAdFallsBackToTheOtherNetwork() {
        // An empty id makes the named network fail, and the other network's ad must fill the
        // container instead.
        assertNotNull(shownAd("Admob", "", "fb-native").findViewById(R.id.native_ad_title));
        assertNotNull(shownAd("Facebook", "admob-native", "").findViewById(R.id.ad_headline));
    }
}
