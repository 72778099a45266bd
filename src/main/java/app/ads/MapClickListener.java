package app.ads;

import android.annotation.SuppressLint;
import android.view.View;

import com.prisazo.callername.MapDetails;
import com.google.android.gms.maps.model.LatLng;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Handles a map tap: geocodes the point, shows its address and drops a single marker there.
 */
public class MapClickListener implements f.e.b.a.i.b.a {
    public final MapDetails details;

    public MapClickListener(MapDetails mapDetails)
    {
        details = mapDetails;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void a(LatLng pos)  {

        try {

            if (pos != null) {
                details.selectedLatLng = pos;
                // Asks for at most one address; a geocoder I/O failure skips the rest of this
                // block.
                details.addresses = details.geocoder.getFromLocation(pos.b, pos.c, 1);
                // Called before adding the marker, so at most one tap marker remains.
                details.map.a();
                if (details.infoView != null)
                    details.infoView.setVisibility(View.VISIBLE);
                details.showAddresses(details.addresses);
                f.e.b.a.i.j.c_2 m = new f.e.b.a.i.j.c_2();
                m.a(pos);
                // Coordinates are shown with up to four decimals, e.g. 12.971598 becomes
                // "12.9716".
                m.c = " Lat:" + new DecimalFormat("##.####").format(pos.b) + ", Long:" + new DecimalFormat("##.####").format(pos.c) + f.d.a.a.a.a;
                m.h = true;
                m.e = f.e.b.a.g.g.x.b(R.drawable.pegman);
                details.map.a(m);
            }


          }catch (IOException e){}

        // Cycle the click counter through 0..3
        details.clickCount ++;
        if(details.clickCount == 4) details.clickCount = 0;



    }



}
