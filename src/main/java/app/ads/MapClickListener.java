/*
 * Handles taps on the map screen. It stores the tapped point, reverse-geocodes it to at most one
 * address, shows that address and replaces any earlier marker with a single draggable marker at
 * the point. Every tap, including a null one or a failed lookup, advances the screen's click
 * counter.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.view.View;

import com.prisazo.callername.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import java.io.IOException;
import java.text.DecimalFormat;

public class MapClickListener implements GoogleMap.OnMapClickListener {
    public final MapDetails details;

    public MapClickListener(MapDetails mapDetails)
    {
        details = mapDetails;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onMapClick(LatLng pos)  {

        try {

            if (pos != null) {
                details.selectedLatLng = pos;
                // The lookup runs before the map is cleared. If it throws IOException, the old
                // marker stays and the remaining steps are skipped.
                details.addresses = details.geocoder.getFromLocation(pos.latitude, pos.longitude, 1);
                details.map.clear();
                if (details.infoView != null)
                    details.infoView.setVisibility(View.VISIBLE);
                details.showAddresses(details.addresses);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(pos);
                // Coordinates show at most four decimals; for example, 12.345678 becomes 12.3457.
                markerOptions.title(" Lat:" + new DecimalFormat("##.####").format(pos.latitude) + ", Long:" + new DecimalFormat("##.####").format(pos.longitude));
                markerOptions.draggable(true);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pegman));
                details.map.addMarker(markerOptions);
            }


          }catch (IOException e){}

        // Cycle the click counter through 0..3
        details.clickCount ++;
        if(details.clickCount == 4) details.clickCount = 0;



    }



}
