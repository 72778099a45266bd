/*
 * Fills two text views once, when the page's view is created: the active connection's type name
 * from ConnectivityManager and the SIM operator's name from TelephonyManager. Nothing refreshes
 * them afterwards, so a change of network shows only when the view is made again. The host
 * activity must implement OnFragmentInteractionListener.
 */
package app.caller.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.viewcaller.truecallerspamblocker.numblocker.R;

/**
 * Page of DeviceInfoFragment: the active connection's type and the SIM's operator.
 */
public class NetworkInfoFragment extends Fragment {

    public TextView connectionTypeView, simOperatorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_info, container, false);
        connectionTypeView = view.findViewById(R.id.network_type);
        simOperatorView = view.findViewById(R.id.sim_operator);

        ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // The type name is "WIFI" or "MOBILE"; no active network reads "Not connected".
        connectionTypeView.setText(info != null && info.isConnected() ? info.getTypeName() : "Not connected");

        // A null operator name and an empty one, as reported when no operator name is available,
        // both show "No SIM".
        TelephonyManager telephony = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony.getSimOperatorName();
        simOperatorView.setText(operator == null || operator.isEmpty() ? "No SIM" : operator);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement the listener fails at once with a
        // RuntimeException naming that activity.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Marker interface with no methods; only the check in onAttach uses it.
     */
    public interface OnFragmentInteractionListener {
    }
}
