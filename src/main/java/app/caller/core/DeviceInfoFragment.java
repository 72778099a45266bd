package app.caller.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.ads.SystemInfoFragment;

/**
 * Shows the device's facts (manufacturer, model, Android version and API level, screen size) above
 * a pager whose tabs are the storage and network pages, paged as SystemInfoFragment pages its own.
 */
public class DeviceInfoFragment extends Fragment {

    public TextView manufacturerView, modelView, androidVersionView, apiLevelView, screenSizeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);

        manufacturerView = view.findViewById(R.id.device_manufacturer);
        modelView = view.findViewById(R.id.device_model);
        androidVersionView = view.findViewById(R.id.device_android_version);
        apiLevelView = view.findViewById(R.id.device_api_level);
        screenSizeView = view.findViewById(R.id.device_screen_size);

        manufacturerView.setText(Build.MANUFACTURER);
        modelView.setText(Build.MODEL);
        androidVersionView.setText(Build.VERSION.RELEASE);
        apiLevelView.setText(String.valueOf(Build.VERSION.SDK_INT));
        // Pixels of the whole display, width first, e.g. "1080 x 2340".
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenSizeView.setText(metrics.widthPixels + " x " + metrics.heightPixels);

        // The pages live in this fragment's own manager, so they go when it goes.
        ViewPager viewPager = view.findViewById(R.id.viewpager_device);
        SystemInfoFragment.SystemInfoPagerAdapter adapter = new SystemInfoFragment.SystemInfoPagerAdapter(getChildFragmentManager());
        // Each fragment is added with its title right after it, so both lists stay the same length
        // and in the same order.
        adapter.fragments.add(new StorageInfoFragment());
        adapter.titles.add("Storage");
        adapter.fragments.add(new NetworkInfoFragment());
        adapter.titles.add("Network");
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = view.findViewById(R.id.device_tabs);
        // Comes after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the marker interface; otherwise attaching throws before any view
        // is created.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Has no methods; it only marks the activities allowed to host this fragment.
     */
    public interface OnFragmentInteractionListener {
    }
}
