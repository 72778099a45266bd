/*
 * Dialog button handler that cancels the dialog and then calls finish on the LocationDetails it
 * was built with.
 */
package app.ads;

import android.content.DialogInterface;

import com.prisazo.callername.LocationDetails;

public class DismissLocationDialogListener implements DialogInterface.OnClickListener {
    public final LocationDetails details;

    public DismissLocationDialogListener(LocationDetails details) {
        this.details = details;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.details.finish();
    }
}
