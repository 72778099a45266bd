/*
 * Checks that CheckBankBalance shows the bank named in its Intent extras, with the drawable whose
 * name the image extra gives. Tapping the enquiry or customer line must open the dialer with the
 * number from the matching extra. The Intent carries pos, bankName, image, enquiry and customer.
 */
package com.prisazo.callername.bankapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckBankBalanceTest {
    @Test
    public void showsTheBankAndDialsTheTappedNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckBankBalance.class)
                .putExtra("pos", 4).putExtra("bankName", "HDFC Bank").putExtra("image", "hdfc_bank")
                .putExtra("enquiry", "18002703333").putExtra("customer", "18002026161");
        CheckBankBalance activity = Robolectric.buildActivity(CheckBankBalance.class, intent).setup().get();
        assertEquals("HDFC Bank", ((TextView) activity.findViewById(R.id.tv_bank_name)).getText().toString());
        // The image extra is a drawable name; the test compares the resource id the shown drawable
        // was created from.
        assertEquals(R.drawable.hdfc_bank, shadowOf(((ImageView) activity.findViewById(R.id.iv_bank)).getDrawable()).getCreatedFromResId());

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        activity.findViewById(R.id.tv_enquiry).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18002703333", dial.getDataString());
        activity.findViewById(R.id.tv_customer).performClick();
        // Each tap starts its own Intent, so this second read returns the customer number's dial
        // Intent.
        assertEquals("tel:18002026161", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
