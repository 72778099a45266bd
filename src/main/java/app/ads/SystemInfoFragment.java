/*
 * Builds a two-tab screen: a ViewPager from system_usage pages between a battery fragment and a
 * system usage fragment. The TabLayout takes its tab labels from the pager adapter's titles.
 * onAttach runs before the view is built and requires the host context to implement the empty
 * FragmentInteractionListener, else it throws a RuntimeException.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.caller.core.SystemUsageFragment;

import java.util.ArrayList;
import java.util.List;

public class SystemInfoFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.system_usage, container, false);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager_system);
        if (viewPager != null) {
            // The activity's fragment manager is used, so the pages are held by the host activity
            // rather than nested in this fragment.
            SystemInfoPagerAdapter adapter = new SystemInfoPagerAdapter(getActivity().getSupportFragmentManager());

            // Each fragment is added together with its title so both lists stay index-aligned; the
            // order of adding is the tab order.
            BatteryInfoFragment battery = new BatteryInfoFragment();
            adapter.fragments.add(battery);
            adapter.titles.add("System Info 1");

            SystemUsageFragment usage = new SystemUsageFragment();
            adapter.fragments.add(usage);
            adapter.titles.add("System Info 2");

            viewPager.setAdapter(adapter);
        }

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per page and labels it from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof FragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Serves pages from two parallel lists filled after construction: fragments.get(i) and
     * titles.get(i) describe the same page. If titles is shorter than fragments, getPageTitle
     * throws IndexOutOfBoundsException for the extra pages.
     */
    public static class SystemInfoPagerAdapter extends FragmentPagerAdapter {
        public final List<String> titles = new ArrayList<String>();
        public final List<Fragment> fragments = new ArrayList<Fragment>();

        public SystemInfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Marker interface with no methods; here its only use is the type check in onAttach.
     */
    public interface FragmentInteractionListener {
    }
}
