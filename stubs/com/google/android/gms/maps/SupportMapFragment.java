// Stand-in for Google Play services maps (the Play services host is absent): a fragment that shows a plain
// LinearLayout in place of map tiles and keeps one GoogleMap for it. The map is ready once that view exists;
// getMapAsync answers later on the main looper, as the real service does.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(view);
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no main-thread check here, whereas Google Maps throws IllegalStateException
        // when called off the main thread.
        if (map != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }
}
