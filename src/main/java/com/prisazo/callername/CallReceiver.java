package com.prisazo.callername;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

/**
 * Starts the floating caller head (Chat) with the number of a ringing or outgoing call when the
 * matching switch of the caller-info settings ("call_setings") is on; both default to on.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        String number = null;
        // Outgoing calls are recognised by the action; any other broadcast counts only if its
        // phone state is ringing.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            if (prefs.getBoolean("out_call_value", true)) {
                number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            }
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            if (prefs.getBoolean("in_call_value", true)) {
                // The extra may be absent; the number then stays null and no service is started.
                number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            }
        }
        if (number != null) {
            // If the service is already running, only onStartCommand runs again, so the shown
            // number is replaced.
            context.startService(new Intent(context, Chat.class).putExtra("number", number));
        }
    }
}
