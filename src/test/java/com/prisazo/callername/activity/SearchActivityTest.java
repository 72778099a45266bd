/*
 * Checks that SearchActivity's lookup accepts a number with a +91 prefix and spaces, makes the
 * result view visible, and fills the operator and circle lines for it.
 */
package com.prisazo.callername.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void lookupShowsOperatorAndCircle() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.intl_phone_number)).setText("+91 98410 12345");
        // The lookup must finish inside the click; no looper idle runs before the result is read.
        activity.findViewById(R.id.btn_check).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result).getVisibility());
        assertEquals("SIM Operator : AIRCEL", ((TextView) activity.findViewById(R.id.tv_operator)).getText().toString());
        assertEquals("Circle : Chennai", ((TextView) activity.findViewById(R.id.tv_circle)).getText().toString());
    }
}
