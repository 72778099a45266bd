package app.ads;

import android.content.DialogInterface;

import com.prisazo.callername.LocationDetails1;

/**
 * Cancels the dialog before closing the LocationDetails1 screen.
 */
public class FallbackDismissListener implements DialogInterface.OnClickListener {
    public final LocationDetails1 details;

    public FallbackDismissListener(LocationDetails1 details2) {
        this.details = details2;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.details.finish();
    }
}
