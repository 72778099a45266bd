package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisazo.callername.activity.Audio_Activity;

import com.prisazo.callername.LaunchTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }

    private final List<String> continued = new ArrayList<>();

    private AdManager manager() {
        AdManager.adNetwork = "";
        Audio_Activity screen = Robolectric.buildActivity(Audio_Activity.class).setup().get();
        return new AdManager(screen, (position, type, url) -> continued.add(position + " " + type + " " + url));
    }

    @Test
    public void interstitialContinuesWithTheSameArgumentsAfterItCloses() {
        AdManager.admobInterstitialId = "admob-popup";
        AdManager.fbInterstitialId = "fb-popup";
        manager().showAdmobInterstitial(3, "SIM", "x");
        manager().showFacebookInterstitial(4, "BANK", "y");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("3 SIM x", "4 BANK y"), continued);
    }

    @Test
    public void failedFacebookInterstitialGoesOnThroughAdmob() {
        AdManager.admobInterstitialId = "admob-popup";
        AdManager.fbInterstitialId = "";
        manager().showFacebookInterstitial(5, "LOC", "z");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("5 LOC z"), continued);
    }

    @Test
    public void withoutAnInterstitialIdTheFlowGoesOnAtOnce() {
        AdManager.admobInterstitialId = "";
        AdManager.fbInterstitialId = "";
        manager().showAdmobInterstitial(1, "NEXT", "");
        assertEquals(List.of("1 NEXT "), continued);
    }
}
