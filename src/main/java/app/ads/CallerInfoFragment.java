/*
 * Settings screen with two checkboxes backed by the private preference file "call_setings".
 * onCreateView loads the stored flags into the boxes and then attaches listeners that save each
 * change at once. One flag covers incoming calls and the other outgoing calls.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.viewcaller.truecallerspamblocker.numblocker.R;

public class CallerInfoFragment extends Fragment{

    public View rootView;
    public android.content.SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public CheckBox inCheck, outCheck;

    public CallerInfoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_caller_information, container, false);

        prefs = getActivity().getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        // One editor is shared by both listeners. Because commit writes synchronously, a flag is
        // on disk before the handler returns.
        editor = prefs.edit();
        inCheck = (CheckBox) rootView.findViewById(R.id.in_check);
        outCheck = (CheckBox) rootView.findViewById(R.id.out_check);

        // Both flags default to true when never saved. The boxes are set before any listener
        // exists, so loading them does not write anything back.
        inCheck.setChecked(prefs.getBoolean("in_call_value", true));
        outCheck.setChecked(prefs.getBoolean("out_call_value", true));

        inCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the incoming-call key is written here; the outgoing listener below writes
                // only its own key.
                editor.putBoolean("in_call_value", isChecked);
                editor.commit();
            }
        });

        outCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editor.putBoolean("out_call_value", isChecked);
                editor.commit();
            }
        });





        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The empty interface serves only as a type test. Any host that does not implement it
        // fails with a RuntimeException when the fragment attaches.
        if (!(context instanceof CallerInfoFragment.OnFragmentInteractionListener)) {

            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
}
