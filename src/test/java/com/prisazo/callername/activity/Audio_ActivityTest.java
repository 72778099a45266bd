/*
 * Checks the ringtone and vibrate screen: its banner, the ringtone picker round trip and the
 * vibrate-when-ringing checkbox. start sets AdManager.adNetwork before building the activity, then
 * idles the main looper so a banner result posted during setup is delivered. An empty network name
 * is used where the banner is not under test. Ad statics are reset after each test so the ids set
 * here do not leak.
 */
package com.prisazo.callername.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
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
public class Audio_ActivityTest {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }


    private Audio_Activity start(String network) {
        AdManager.adNetwork = network;
        Audio_Activity activity = Robolectric.buildActivity(Audio_Activity.class).setup().get();
        // The Audience Network AdView posts its load result to the main looper; without this idle
        // its banner would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void bannerFallsBackToTheOtherNetwork() {
        // AdMob is named but has an empty banner id, so the banner shown must be the Audience
        // Network one; a child count of one means only one banner view is left in the container.
        AdManager.admobBannerId = "";
        AdManager.fbBannerId = "fb-banner";
        LinearLayout banner = start("Admob").findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        // The mirror case: Audience Network is named with no id, so the AdMob banner must fill the
        // slot.
        AdManager.admobBannerId = "admob-banner";
        AdManager.fbBannerId = "";
        banner = start("Facebook").findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }


    @Test
    public void pickedRingtoneBecomesTheDefault() {
        Audio_Activity activity = start("");
        // The tap must start the system ringtone picker for a result, not as a plain activity.
        activity.findViewById(R.id.ringtone_select).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());

        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // Feeds the picked URI back through onActivityResult with RESULT_OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        // The picked URI must be written as the actual default ringtone, not only shown on the
        // screen.
        assertEquals(tone, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void vibrateBoxWritesTheSystemSetting() {
        Audio_Activity activity = start("");
        CheckBox box = activity.findViewById(R.id.virb_ringing);
        // Each click toggles the box and writes the setting: the first click gives 1, the second
        // gives 0. The default 0 in getInt means an unwritten setting would also read as off.
        box.performClick();
        assertEquals(1, Settings.System.getInt(activity.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0));
        box.performClick();
        assertEquals(0, Settings.System.getInt(activity.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0));
    }
}
