// Stand-in for Google Play services maps (the Play services host is absent): a map without tiles. Its plain
// view lists the markers (one line of text each: the title, else the position); it keeps the camera and the
// listeners; callbacks are posted to the main looper; snapshot() draws the view into a Bitmap. A click on the
// view reports the camera's target to the OnMapClickListener.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout view;
    private LatLng target = new LatLng(0.0, 0.0);
    private OnMapClickListener clickListener;

    /** Made by the map fragment with the view it shows. */
    GoogleMap(LinearLayout view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                // This reports the camera target, not the tapped point as Google Maps does.
                clickListener.onMapClick(target);
            }
        });
    }

    public void clear() {
        view.removeAllViews();
    }

    public Marker addMarker(MarkerOptions options) {
        // A null position is accepted here when a title is given, whereas Google Maps rejects a
        // marker without a position.
        Marker marker = new Marker();
        TextView label = new TextView(view.getContext());
        label.setText(options.getTitle() != null ? options.getTitle()
                : options.getPosition().latitude + "," + options.getPosition().longitude);
        view.addView(label);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
    }

    /** No animation here: the camera gets there at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** There is no own-location dot to show here. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Nothing to load: the callback is posted at once. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onMapLoaded);
        }
    }

    public void snapshot(SnapshotReadyCallback callback) {
        mainHandler.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
