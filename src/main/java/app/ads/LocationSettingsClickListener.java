/*
 * Dialog button handler that opens the system location source settings by starting an
 * ACTION_LOCATION_SOURCE_SETTINGS intent from the held LocationDetails; it neither cancels the
 * dialog nor finishes LocationDetails.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.prisazo.callername.LocationDetails;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final LocationDetails details;


    public LocationSettingsClickListener(LocationDetails details) {
        this.details = details;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.details.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
