/*
 * Dialog button handler that cancels the dialog and then calls finish on the LocationDetails1 it
 * was built with.
 */
package app.ads;

import android.content.DialogInterface;

import com.prisazo.callername.LocationDetails1;

public class FallbackDismissListener implements DialogInterface.OnClickListener {
    public final LocationDetails1 details;

    public FallbackDismissListener(LocationDetails1 details) {
        this.details = details;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.details.finish();
    }
}
