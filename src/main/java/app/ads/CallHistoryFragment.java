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

import com.prisazo.callername.HistorySIMoActivity;
import com.viewcaller.truecallerspamblocker.numblocker.R;

public class CallHistoryFragment extends Fragment {
    public AdManager adManager;
    public View rootView;
    public GridView historyGridView;
    public TelephonyManager telephonyManager;
    public String[] historyNames;
    public Resources resources;
    public void A() {
        super.A();
    }
    public CallHistoryFragment() {
        // Required empty public constructor
    }

    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (g != null) {
            String mParam1 = g.getString("param1");
            String mParam2 = g.getString("param2");

        }
    }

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
            rootView = inflater.inflate(R.layout.fragment_callhistory, container, false);
        } catch (InflateException e) {
  }
        // AdManager calls itemListener back once the ad step for a tapped item is finished, and
        // only then opens the history screen.
        adManager = new AdManager(h(), itemListener );
        telephonyManager = (TelephonyManager) h().getSystemService("phone");
        historyGridView = (GridView) rootView.findViewById(R.id.gridView);

        final int simState = telephonyManager.getSimState();

        //grabbing some resources
        resources = r();
        // Each array entry becomes one grid cell; the tapped position is passed on unchanged.
        historyNames = resources.getStringArray(R.array.planets_array1);

        //Setting up the display
        CallHistoryAdapter asa = new CallHistoryAdapter(h(), historyNames);
        historyGridView.setAdapter(asa);
        historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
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
            Intent i = new Intent(h(), HistorySIMoActivity.class);
            // HistorySIMoActivity reads "pos" to find which grid entry was chosen.
            i.putExtra("pos", position);
            a(i);
        }
    };


    public interface HistoryFragmentListener {
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // The exception thrown for a host without HistoryFragmentListener is caught just below, so
        // attaching always continues, unlike in SimInfoFragment.
        try {
            if (context instanceof HistoryFragmentListener) {
                HistoryFragmentListener mListener = (HistoryFragmentListener) context;
            } else {
                throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
            }
        } catch (Exception e) {
        }
    }
}
