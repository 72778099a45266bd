/*
 * Checks that a phone-state broadcast and an outgoing-call broadcast start the Chat service with
 * the number only when the matching switch in the "call_setings" preferences is on. It also checks
 * that the service's floating head swaps with its expanded view, and that the expanded view can
 * stop the service.
 */
package com.prisazo.callername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;


import com.viewcaller.truecallerspamblocker.numblocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Saves the switch with commit, which writes before returning, so the receiver reads the new
     * value. It then sends the broadcast, idles the main looper so the receiver runs, and returns
     * the started service or null. getNextStartedService removes what it returns, so each call
     * sees only its own start.
     */
    private Intent callWith(String key, boolean on, Intent call) {
        app.getSharedPreferences("call_setings", Context.MODE_PRIVATE).edit().putBoolean(key, on).commit();
        app.sendBroadcast(call);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void incomingCallStartsTheHeadOnlyWhenSwitchedOn() {
        // A ringing phone-state intent that carries the incoming number the service should
        // receive.
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "9812345678");
        Intent started = callWith("in_call_value", true, ringing);
        assertEquals(Chat.class.getName(), started.getComponent().getClassName());
        assertEquals("9812345678", started.getStringExtra("number"));
        assertNull(callWith("in_call_value", false, ringing));
    }

    @Test
    public void outgoingCallStartsTheHeadOnlyWhenSwitchedOn() {
        Intent outgoing = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "9000000001");
        assertEquals("9000000001", callWith("out_call_value", true, outgoing).getStringExtra("number"));
        assertNull(callWith("out_call_value", false, outgoing));
    }

    @Test
    public void headExpandsCollapsesAndStops() {
        // create and startCommand hand the intent with the number to the service, which must then
        // have attached its head view.
        Chat chat = Robolectric.buildService(Chat.class, new Intent().putExtra("number", "9812345678")).create().startCommand(0, 1).get();
        assertNotNull(chat.chatHeadView.getParent());

        // Tapping the head detaches it and shows the expanded view, which displays the number.
        chat.chatHeadView.performClick();
        assertNull(chat.chatHeadView.getParent());
        assertEquals(View.VISIBLE, chat.expandedView.getVisibility());
        assertEquals("9812345678", ((TextView) chat.expandedView.findViewById(R.id.chat_number)).getText().toString());

        chat.expandedView.findViewById(R.id.chat_collapse).performClick();
        assertNull(chat.expandedView.getParent());
        assertNotNull(chat.chatHeadView.getParent());

        // The head is expanded again because the stop control lives in the expanded view.
        chat.chatHeadView.performClick();
        chat.expandedView.findViewById(R.id.chat_stop).performClick();
        assertEquals(Chat.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
