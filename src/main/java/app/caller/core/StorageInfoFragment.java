/*
 * Reads the data partition's size once with StatFs when the page's view is made and shows both
 * figures as whole megabytes. The host activity must implement OnFragmentInteractionListener.
 */
package app.caller.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.viewcaller.truecallerspamblocker.numblocker.R;

/**
 * Page of DeviceInfoFragment: total and free internal storage (the data partition), in MB.
 */
public class StorageInfoFragment extends Fragment {

    public TextView totalView, freeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storage_info, container, false);
        totalView = view.findViewById(R.id.storage_total);
        freeView = view.findViewById(R.id.storage_free);

        // Free counts only the blocks an app may use, as a file manager reports it.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Dividing by 1,048,576 truncates, so 64,000,000,000 bytes shows as 61035 MB. The division
        // runs in long arithmetic because getTotalBytes returns a long.
        totalView.setText(stat.getTotalBytes() / (1024 * 1024) + " MB");
        freeView.setText(stat.getAvailableBytes() / (1024 * 1024) + " MB");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity without that interface throws a RuntimeException.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnFragmentInteractionListener {
    }
}
