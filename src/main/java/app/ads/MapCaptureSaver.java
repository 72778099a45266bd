/*
 * Serves as the snapshot callback for the map screen passed in. That activity supplies the context
 * for the toast, the scan broadcast and the viewer launch. Saved files sit under a SimPhoneAddress
 * folder, named with a timestamp to the second.
 */
package app.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.prisazo.callername.MapDetails;
import com.prisazo.callername.ViewImageSnapShot;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a map snapshot as a JPEG to a folder on external storage and opens it in the viewer.
 */
public class MapCaptureSaver implements GoogleMap.SnapshotReadyCallback {
    public final MapDetails details;

    public MapCaptureSaver(MapDetails mapDetails)
    {
        details = mapDetails;
    }

    public void onSnapshotReady(Bitmap bitmap) {

        // Retrieve the external storage directory
        String strDirectory = Environment.getExternalStorageDirectory().toString();
        File folder = new File(strDirectory + "/SimPhoneAddress");
        folder.mkdirs();
        // Names use the pattern yyyyMMdd'T'HHmmss, so two captures in the same second share a name
        // and the older file is deleted first.
        String name = new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new Date());
        File file = new File(folder, "MapCapture" + name + ".jpg");
        if (file.exists()) file.delete();
        try (FileOutputStream output = new FileOutputStream(file)) {
            // JPEG quality 90 on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.flush();
            output.close();
            Toast.makeText(details.getApplicationContext(), "Image Saved in SimPhoneAddress folder", Toast.LENGTH_LONG).show();
            // The scan broadcast lets gallery apps see the new file; the viewer gets the file's
            // path in the "pos" extra.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            intent.setData(contentUri);
            details.sendBroadcast(intent);
            details.startActivity(new Intent(details, ViewImageSnapShot.class).putExtra("pos", file.getPath()));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
