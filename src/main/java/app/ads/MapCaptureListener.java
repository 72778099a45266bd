package app.ads;

import com.prisazo.callername.MapDetails;

/**
 * Holds the map screen and the bitmap saver passed in.
 */
public class MapCaptureListener implements f.e.b.a.i.b.b_2 {
    public final MapDetails details;
    public final f.e.b.a.i.b.d_2 saver;

    public MapCaptureListener(MapDetails mapDetails, f.e.b.a.i.b.d_2 listener)
    {
        details = mapDetails;
        saver = listener;
    }



}
