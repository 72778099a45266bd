/*
 * Checks, through a tap on the hub's caller-id tile, that an interstitial holds back the next
 * screen until it closes, that a failing network goes on through the other one, and that nothing
 * opens when both fail. It also checks that a Facebook load error runs the release callback. Each
 * test writes static AdManager fields, so @After resets them through LaunchTestSupport.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.InterstitialAd;
import com.prisazo.callername.LaunchTestSupport;
import com.prisazo.callername.NextActivity;
import com.prisazo.callername.OptionActivity;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Interstitials shown from the hub: the hub's listener gets its tag once the ad has closed. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @After
    public void resetAds() {
        LaunchTestSupport.resetAds();
    }

    /**
     * Sets the network, taps the tile and returns the class that opens. The first null check shows
     * nothing starts while the ad is up; an activity is expected only after the main looper has
     * run the queued ad callbacks.
     */
    private String openedAfterTheAd(String network) {
        AdManager.adNetwork = network;
        NextActivity hub = Robolectric.buildActivity(NextActivity.class).setup().get();
        hub.findViewById(R.id.iv_calerid).performClick();
        assertNull(shadowOf(hub).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void interstitialContinuesWithTheSameArgumentsAfterItCloses() {
        AdManager.admobInterstitialId = "admob-popup";
        AdManager.fbInterstitialId = "fb-popup";
        assertEquals(OptionActivity.class.getName(), openedAfterTheAd("Admob"));
        // The AdMob id is cleared, so the Facebook run cannot pass through the AdMob fallback that
        // the next test covers.
        AdManager.admobInterstitialId = "";
        assertEquals(OptionActivity.class.getName(), openedAfterTheAd("Facebook"));
    }

    @Test
    public void failedInterstitialGoesOnThroughTheOtherNetwork() {
        AdManager.admobInterstitialId = "admob-popup";
        AdManager.fbInterstitialId = "";
        assertEquals(OptionActivity.class.getName(), openedAfterTheAd("Facebook"));
        AdManager.admobInterstitialId = "";
        AdManager.fbInterstitialId = "fb-popup";
        assertEquals(OptionActivity.class.getName(), openedAfterTheAd("Admob"));
    }

    /**
     * No unit id is set here, so both networks are left as resetAds left them; even after the
     * looper has run, the hub must not have started anything.
     */
    @Test
    public void whenBothNetworksFailTheUserStaysOnTheScreen() {
        AdManager.adNetwork = "Admob";
        NextActivity hub = Robolectric.buildActivity(NextActivity.class).setup().get();
        hub.findViewById(R.id.iv_calerid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(hub).peekNextStartedActivity());
    }

    @Test
    public void facebookInterstitialLoadErrorReleasesItsCallback() {
        boolean[] released = {false};
        // The ad gets no context and an empty id; the test only needs loadAd to end in the
        // listener's error path, which must call the release callback and set the flag.
        InterstitialAd ad = new InterstitialAd(null, "");
        ad.setAdListener(new FacebookInterstitialListener(new AdManager(null), 0, "Option", "0", () -> released[0] = true, ad));
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(released[0]);
    }
}
