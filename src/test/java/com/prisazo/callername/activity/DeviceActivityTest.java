/*
 * Checks that DeviceActivity shows the build, screen, storage, network and SIM facts it reads from
 * the system. Each source is set through a Robolectric shadow before the activity is built, and
 * the main looper is idled so posted work has filled the text views. Every expected string follows
 * from those inputs; for example, 25600 blocks of 4096 bytes is 100 MB.
 */
package com.prisazo.callername.activity;

import static android.os.Looper.getMainLooper;
import static com.prisazo.callername.activity.SystemActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void devicePageShowsItsFactsAndTheStorageAndNetworkPages() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone X");
        // 25600 × 4096 = 104857600 bytes = 100 MB total, and 12800 available blocks are half of
        // that, 50 MB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 25600, 0, 12800); // 4 KB blocks
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The shown network type is read from this field, so without it the text would not be
        // WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // the name a phone gives this type
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("Airtel");

        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Acme", text(activity, R.id.device_manufacturer));
        assertEquals("Phone X", text(activity, R.id.device_model));
        assertEquals(Build.VERSION.RELEASE, text(activity, R.id.device_android_version));
        // The API level is a literal, so it holds only while the tests run at SDK 35.
        assertEquals("35", text(activity, R.id.device_api_level));
        assertEquals("360 x 640", text(activity, R.id.device_screen_size));
        assertEquals("100 MB", text(activity, R.id.storage_total));
        assertEquals("50 MB", text(activity, R.id.storage_free));
        assertEquals("WIFI", text(activity, R.id.network_type));
        assertEquals("Airtel", text(activity, R.id.sim_operator));
    }
}
