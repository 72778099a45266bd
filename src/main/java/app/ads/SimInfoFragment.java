/*
 * Shows a grid of carrier entries from a string array resource and, on a tap, asks AdManager to
 * show an interstitial ad for that position. onCreateView inflates the page, creates the AdManager
 * with itemListener, fills the grid through CarrierLogoAdapter and sets the click handler.
 * itemListener opens SIM_Info with the position as the "pos" extra, and onAttach requires the host
 * to implement SimFragmentListener.
 */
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

import app.callback.ItemSelectListener;

import com.prisazo.callername.SIM_Info;
import com.viewcaller.truecallerspamblocker.numblocker.R;

public class SimInfoFragment extends Fragment {

    public GridView simGridView;
    public TelephonyManager telephonyManager;
    public String[] simNames;
    public View rootView;
    public Resources resources;
    public AdManager adManager;

    public void onDetach() {
        super.onDetach();
    }

    public SimInfoFragment() {
        // Required empty public constructor
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");

        }
    }

    /**
     * Clears every child of the view's current parent, not just this fragment's view, after the
     * base teardown; an unattached rootView removes nothing.
     */
    public void onDestroyView() {
        super.onDestroyView();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        container.getContext();
        // rootView starts as the container, so if inflation throws InflateException, the grid
        // lookup below searches the container instead.
        rootView = container;
        try {
            rootView = inflater.inflate(R.layout.sim_fragment, container, false);
        } catch (InflateException e) {
        }
        // itemListener is passed to AdManager here; the fragment never calls it itself.
        adManager = new AdManager(getActivity(), itemListener );
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        simGridView = (GridView) rootView.findViewById(R.id.gridView);

        telephonyManager.getSimState();

        //grabbing some resources
        resources = getResources();
        // The array is handed to CarrierLogoAdapter, which supplies the grid's cells.
        simNames = resources.getStringArray(R.array.planets_array);

        //Setting up the display
        CarrierLogoAdapter adapter = new CarrierLogoAdapter(getActivity(), simNames);
        simGridView.setAdapter(adapter);
        simGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The static AdManager.adNetwork picks the network by exact, case-sensitive match,
                // so any other value makes a tap do nothing. The same tag and "0" extra go with
                // every position.
                if(AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(position, "home_audio_manager",""+0);
                } else if(AdManager.adNetwork.equals("Facebook")){
                    adManager.showFacebookInterstitial(position, "home_audio_manager",""+0);
                }
            }
        });
        return rootView;


    }


    /**
     * Starts SIM_Info with the tapped position under "pos"; the action and extra arguments are not
     * read.
     */
    public ItemSelectListener itemListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int position, String action, String extra)
        {
            Intent i = new Intent(getActivity(), SIM_Info.class);
            i.putExtra("pos", position);
            startActivity(i);
        }
    };

    public interface SimFragmentListener {
    }

    /**
     * Attaching to any context that does not implement SimFragmentListener throws a
     * RuntimeException, so the host activity must implement this empty interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof SimInfoFragment.SimFragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

}
