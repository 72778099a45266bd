/*
 * Takes one snapshot of device memory from ActivityManager when the page's view is made. It shows
 * used and total memory as whole megabytes and does not update while shown. The host activity must
 * implement OnFragmentInteractionListener.
 */
package app.caller.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.viewcaller.truecallerspamblocker.numblocker.R;

/**
 * Second page of SystemInfoFragment: memory in use and total memory, in MB.
 */
public class SystemUsageFragment extends Fragment {

    public TextView memoryUsedView, memoryTotalView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_usage, container, false);
        memoryUsedView = view.findViewById(R.id.memory_used);
        memoryTotalView = view.findViewById(R.id.memory_total);

        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the object passed in rather than returning one, so it must run
        // before either field is read.
        activityManager.getMemoryInfo(memoryInfo);
        // In use is what the system does not report as available.
        memoryUsedView.setText((memoryInfo.totalMem - memoryInfo.availMem) / (1024 * 1024) + " MB");
        // For example, totalMem 4,294,967,296 and availMem 1,073,741,824 bytes show 3072 MB used
        // and 4096 MB total; fractions of a megabyte are dropped.
        memoryTotalView.setText(memoryInfo.totalMem / (1024 * 1024) + " MB");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnFragmentInteractionListener {
    }
}
