package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import app.ads.AdLoadingTracker;

import com.prisazo.callername.SIM_Info;
import com.viewcaller.truecallerspamblocker.numblocker.R;

public class SimInfoFragment extends Fragment {

    public GridView simGridView;
    public TelephonyManager telephonyManager;
    public String[] simNames;
    public View rootView;
    public Resources resources;
    public AdManager adManager;

    public void A() {
        super.A();
    }

    public SimInfoFragment() {
        // Required empty public constructor
    }

    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (g != null) {
            String mParam1 = g.getString("param1");
            String mParam2 = g.getString("param2");

        }
    }

    /**
     * On view teardown, empties the parent that held rootView so a later inflation does not add to
     * leftover children.
     */
    public void z() {
        super.z();
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                Log.d("TAG", "destroy od device");
                parentViewGroup.removeAllViews();
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        container.getContext();
        // Falls back to the container if inflation throws, so a failure returns the container
        // instead of null.
        rootView = container;
        try {
            rootView = inflater.inflate(R.layout.sim_fragment, container, false);
        } catch (InflateException e) {
        }
        // AdManager calls itemListener back once the ad step for a tapped item is finished, and
        // only then opens the SIM screen.
        adManager = new AdManager(h(), itemListener );
        telephonyManager = (TelephonyManager) h().getSystemService("phone");
        simGridView = (GridView) rootView.findViewById(R.id.gridView);

        final int simState = telephonyManager.getSimState();

        //grabbing some resources
        resources = r();
        // Each array entry becomes one grid cell; the tapped position is passed on unchanged.
        simNames = resources.getStringArray(R.array.planets_array);

        //Setting up the display
        CarrierLogoAdapter asa = new CarrierLogoAdapter(h(), simNames);
        simGridView.setAdapter(asa);
        simGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if(AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobAdForItem(position, "home_audio_manager",""+0);
                } else if(AdManager.adNetwork.equals("Facebook")){
                    adManager.showFacebookAdForItem(position, "home_audio_manager",""+0);
                }
            }
        });
        return rootView;


    }


    public AdLoadingTracker.ItemSelectListener itemListener = new AdLoadingTracker.ItemSelectListener() {
        @Override
        public void onItemSelected(int position, String cata_id, String fr)
        {
            Intent i = new Intent(h(), SIM_Info.class);
            // SIM_Info reads "pos" to find which grid entry was chosen.
            i.putExtra("pos", position);
            a(i);
        }
    };

    public interface SimFragmentListener {
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof SimInfoFragment.SimFragmentListener) {
           SimInfoFragment.SimFragmentListener mListener = (SimInfoFragment.SimFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

}
