package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts two tabs of system information in a pager whose tab titles come from the adapter.
 */
public class SystemInfoFragment extends Fragment {

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // The arguments are read but the values are discarded, so param1 and param2 have no
        // effect.
        Bundle arguments = this.g;
        if (arguments != null) {
            arguments.getString("param1");
            this.g.getString("param2");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.system_usage, container, false);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager_system);
        if (viewPager != null) {
            // Fragments and titles are added in matching order so that index i gives both the page
            // and its tab title.
            SystemInfoPagerAdapter adapter = new SystemInfoPagerAdapter(h().f());

            BatteryInfoFragment battery = new BatteryInfoFragment();
            adapter.fragments.add(battery);
            adapter.titles.add("System Info 1");

            SystemInfo2Fragment related = new SystemInfo2Fragment();
            adapter.fragments.add(related);
            adapter.titles.add("System Info 2");

            viewPager.setAdapter(adapter);
        }

        // The tab layout is wired even when the pager is missing, so the layout must contain both
        // views.
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if (!(context instanceof FragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void A() {
        F = true;
    }

    /**
     * The titles and fragments lists must stay the same length, because the count comes from
     * fragments alone.
     */
    public static class SystemInfoPagerAdapter extends d.k.a.r {
        public final List<String> titles = new ArrayList<String>();
        public final List<Fragment> fragments = new ArrayList<Fragment>();

        public SystemInfoPagerAdapter(d.k.a.j fm) {
            super(fm);
        }

        @Override
        public Fragment b(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int a() {
            return fragments.size();
        }

        @Override
        public CharSequence a(int position) {
            return titles.get(position);
        }
    }

    public interface FragmentInteractionListener {
    }
}
