/*
 * Tests the number lookup screen, which is rebuilt before every test. check() types a number and
 * clicks the check button, and text() reads one result field. Known numbers are expected to fill
 * the result card with the number in international form, the operator, the circle and the operator
 * icon. An unknown prefix or a short number hides the card and shows a toast. The last test makes
 * the database copy fail, then expects a normal lookup to succeed.
 */
package com.prisazo.callername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.ads.CallDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {
    private SearchUserActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
    }

    private void check(String number) {
        ((EditText) activity.findViewById(R.id.intl_phone_number)).setText(number);
        activity.findViewById(R.id.btn_check).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void knownNumberShowsOperatorCircleAndIcon() {
        // The space is expected to be dropped and a +91 prefix added, giving +919810012345.
        check("98100 12345");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result).getVisibility());
        assertEquals("Number. : +919810012345", text(R.id.tv_no));
        assertEquals("SIM Operator : AIRTEL", text(R.id.tv_operator));
        assertEquals("Circle : Delhi", text(R.id.tv_circle));
        // getCreatedFromResId tells which drawable resource the icon was built from.
        assertEquals(R.drawable.airtel, shadowOf(((ImageView) activity.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownPrefixAndInvalidNumberHideTheCardWithAToast() {
        // A valid lookup first makes the card visible, so the next check proves a bad number hides
        // it again.
        check("98100 12345");
        check("99990 12345");
        assertEquals("Your Number is Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.result).getVisibility());

        check("98100 12345");
        check("12345");
        assertEquals("Enter invalid number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.result).getVisibility());
    }

    @Test
    public void failedDatabaseCopyLeavesNoFileSoTheNextLookupCopiesAgain() {
        String dir = activity.getFilesDir().getAbsolutePath();
        // Returning the system AssetManager hides the app's packaged assets, so the helper cannot
        // find the asset it copies.
        ContextWrapper withoutTheAsset = new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // The copy must throw IOException and leave no file named call behind. The next lookup,
        // through the real context, then has to copy again and succeed.
        assertThrows(IOException.class, () -> new CallDatabaseHelper(withoutTheAsset, dir).copyDatabaseIfMissing());
        assertFalse(new File(dir, "call").exists());
        check("98100 12345");
        assertEquals("Circle : Delhi", text(R.id.tv_circle));
    }
}
