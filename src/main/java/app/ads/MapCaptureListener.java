package app.ads;

import com.google.android.gms.maps.GoogleMap;
import com.prisazo.callername.MapDetails;

/**
 * Holds the map screen and the bitmap saver passed in.
 * Once the map has loaded, it takes the snapshot with that saver.
 */
public class MapCaptureListener implements GoogleMap.OnMapLoadedCallback {
    public final MapDetails details;
    public final GoogleMap.SnapshotReadyCallback saver;

    public MapCaptureListener(MapDetails mapDetails, GoogleMap.SnapshotReadyCallback saver)
    {
        details = mapDetails;
        this.saver = saver;
    }

    @Override
    public void onMapLoaded() {
        details.map.snapshot(saver);
    }



}
