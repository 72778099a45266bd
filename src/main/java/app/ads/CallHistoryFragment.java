/*
 * Shows a grid of call-history entries built from a string array resource, and on a tap asks
 * AdManager to show an interstitial ad for the tapped position. onCreateView inflates the page,
 * creates the AdManager with itemListener, fills the grid through CallHistoryAdapter and installs
 * the click handler. itemListener opens HistorySIMoActivity with the position as the "pos" extra.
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

import com.prisazo.callername.HistorySIMoActivity;
import com.viewcaller.truecallerspamblocker.numblocker.R;

public class CallHistoryFragment extends Fragment {
    public AdManager adManager;
    public View rootView;
    public GridView historyGridView;
    public TelephonyManager telephonyManager;
    public String[] historyNames;
    public Resources resources;
    public void onDetach() {
        super.onDetach();
    }
    public CallHistoryFragment() {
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
     * base teardown; if rootView was never attached, nothing is removed.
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
            rootView = inflater.inflate(R.layout.fragment_callhistory, container, false);
        } catch (InflateException e) {
  }
        // itemListener is passed to AdManager here; the fragment never calls it itself.
        adManager = new AdManager(getActivity(), itemListener );
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        historyGridView = (GridView) rootView.findViewById(R.id.gridView);

        telephonyManager.getSimState();

        //grabbing some resources
        resources = getResources();
        // The array is handed to CallHistoryAdapter, which supplies the grid's cells.
        historyNames = resources.getStringArray(R.array.planets_array1);

        //Setting up the display
        CallHistoryAdapter adapter = new CallHistoryAdapter(getActivity(), historyNames);
        historyGridView.setAdapter(adapter);
        historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The static AdManager.adNetwork picks the network by exact, case-sensitive match,
                // so any other value makes a tap do nothing. The same tag and "0" extra are sent
                // for every position.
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
     * Builds an explicit intent for HistorySIMoActivity carrying the tapped position under "pos";
     * the action and extra arguments are not read.
     */
    public ItemSelectListener itemListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int position, String action, String extra)
        {
            Intent i = new Intent(getActivity(), HistorySIMoActivity.class);
            i.putExtra("pos", position);
            startActivity(i);
        }
    };


    /**
     * An empty marker type; onAttach tests the host context against it.
     */
    public interface HistoryFragmentListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (!(context instanceof HistoryFragmentListener)) {
                throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
            }
        } catch (Exception e) {
        }
    }
}
