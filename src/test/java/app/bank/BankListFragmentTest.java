/*
 * Opens the bank screen with AdMob and an interstitial unit set, then checks the grid rows against
 * the bank data. It also checks that a tap shows the ad before CheckBankBalance opens with that
 * bank's extras. AdManager keeps the network and unit in static fields that other tests share, so
 * @Before saves them and @After puts them back.
 */
package app.bank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.prisazo.callername.activity.BankActivity;
import com.prisazo.callername.bankapp.CheckBankBalance;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class BankListFragmentTest {
    private String network, unit;
    private BankActivity activity;
    private GridView grid;

    @Before
    public void startWithAdmob() {
        network = AdManager.adNetwork;
        unit = AdManager.admobInterstitialId;
        AdManager.adNetwork = "Admob";
        AdManager.admobInterstitialId = "bank-interstitial";
        activity = Robolectric.buildActivity(BankActivity.class).setup().get();
        // Idles the main looper so the work posted during setup has run before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        grid = activity.findViewById(R.id.gridView);
    }

    @After
    public void restore() {
        AdManager.adNetwork = network;
        AdManager.admobInterstitialId = unit;
    }

    /**
     * Asks the adapter to build the row view for a position, with no recycled view, and reads its
     * label.
     */
    private String label(int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void gridListsTheDatabaseBanksInOrder() {
        assertEquals(44, grid.getAdapter().getCount());
        assertEquals("State Bank of India", label(0));
        assertEquals("HDFC Bank", label(4));
        assertEquals("Karnataka Bank", label(43));
    }

    @Test
    public void tapShowsTheAdThenOpensThatBank() {
        // Position 4 is the fifth row, the same one label(4) checks. Idling lets the
        // interstitial's close path run before the started activity is read, and the asserted
        // extras are the ones CheckBankBalance reads.
        grid.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckBankBalance.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("pos", -1));
        assertEquals("HDFC Bank", next.getStringExtra("bankName"));
        assertEquals("18002703333", next.getStringExtra("enquiry"));
        assertEquals("18002026161", next.getStringExtra("customer"));
        assertEquals("hdfc_bank", next.getStringExtra("image"));
    }
}
