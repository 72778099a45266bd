/*
 * Sound settings screen that changes the phone's default ringtone, notification and alarm tones,
 * toggles vibrate-when-ringing and opens a vibration pattern screen. onCreateView wires every
 * control. The three tone buttons launch the system ringtone picker, each with its own request
 * code, and onActivityResult writes the chosen sound back as the matching system default. The
 * vibrate checkbox writes both to a private preference file and to the system setting.
 * systemVibrateValue serves as the shared record of the current system state.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.viewcaller.truecallerspamblocker.numblocker.R;

public class RingtoneSettingsFragment extends Fragment {

    public View rootView;
    public ImageView ringtoneSelect, alarmSelect, notificationSelect, vibrationSelect;
    public android.content.SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public CheckBox vibrateCheck;
    /**
     * Last known value of the system vibrate-when-ringing setting, 0 or 1; the checkbox listener
     * reads and flips it.
     */
    public int systemVibrateValue;


    public RingtoneSettingsFragment() {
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
        rootView = inflater.inflate(R.layout.fragment_audio_manager, container, false);

        ringtoneSelect = rootView.findViewById(R.id.ringtone_select);
        vibrationSelect = rootView.findViewById(R.id.vibration_select);
        notificationSelect = rootView.findViewById(R.id.notification_select);
        alarmSelect = rootView.findViewById(R.id.alarm_select);

        // The file and the key are both named vibrate_when_ringing. In this class the flag is only
        // written; the checkbox is loaded from the system setting instead.
        prefs = getActivity().getSharedPreferences("vibrate_when_ringing", Context.MODE_PRIVATE);
        editor = prefs.edit();
        vibrateCheck = (CheckBox) rootView.findViewById(R.id.virb_ringing);

        // Defaults to 0 when the setting is absent. The checkbox is set before its listener is
        // attached, so this sync writes nothing.
        systemVibrateValue = Settings.System.getInt(getActivity().getApplicationContext().getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0);
        Log.d("Ringer","sys vibrate value "+systemVibrateValue);

        // Any value other than 0 or 1 leaves the checkbox in its layout state.
        if(systemVibrateValue == 0){
            vibrateCheck.setChecked(false);

        }else if(systemVibrateValue == 1){
            vibrateCheck.setChecked(true);
        }

        vibrateCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editor.putBoolean("vibrate_when_ringing", isChecked);
                editor.commit();

                // Flip the system setting and remember the new value for the next toggle
                if(systemVibrateValue == 0){
                    Settings.System.putInt(getActivity().getApplicationContext().getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING,1);
                    systemVibrateValue = 1;
                }else if(systemVibrateValue == 1){
                    Settings.System.putInt(getActivity().getApplicationContext().getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING,0);
                    systemVibrateValue = 0;
                }

            }
        });


        ringtoneSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The current default is passed as the existing URI, so the picker opens with it
                // selected.
                Uri uri = RingtoneManager.getActualDefaultRingtoneUri(getActivity(),RingtoneManager.TYPE_RINGTONE);
                Intent ringtonePickerIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Ringtone");
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
                // Silent is offered and the default entry is hidden. Choosing silent returns a
                // null URI, which onActivityResult stores as the new default.
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
                // Request codes 1001, 1002 and 1003 tell onActivityResult which default type the
                // picked sound replaces.
                startActivityForResult(ringtonePickerIntent, 1001);

            }
        });



        notificationSelect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent ringtonePickerIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Notification Tone");
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                        RingtoneManager.getActualDefaultRingtoneUri(getActivity(),RingtoneManager.TYPE_NOTIFICATION));

                startActivityForResult(ringtonePickerIntent, 1002);
            }

        });

        vibrationSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                // Targets one settings activity by explicit package and class name. On devices
                // without it, startActivity throws and the exception is swallowed, so the click
                // does nothing.
                i.setClassName("com.android.settings", "com.android.settings.personalvibration.SelectPatternDialog");
                try {
                    startActivity(i);
                }catch (Exception e){

                }
            }
        });

        alarmSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent ringtonePickerIntent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Alarm Tone");
                ringtonePickerIntent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                        RingtoneManager.getActualDefaultRingtoneUri(getActivity(),RingtoneManager.TYPE_ALARM));
                startActivityForResult(ringtonePickerIntent, 1003);

            }
        });



        return rootView;



    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d("TRing","result code "+resultCode+"Activity.RESULT_OK-1 request code "+requestCode);
        // A cancelled picker changes nothing. Only RESULT_OK with request code 1001, 1002 or 1003
        // updates a system default; any other code passes through the switch untouched.
        if (resultCode == Activity.RESULT_OK) {
            final Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            switch (requestCode){
                case 1001:{
                    RingtoneManager.setActualDefaultRingtoneUri(getActivity(),RingtoneManager.TYPE_RINGTONE,ringtone);
                }
                break;
                case 1002: {
                    RingtoneManager.setActualDefaultRingtoneUri(getActivity(),RingtoneManager.TYPE_NOTIFICATION,ringtone);
                }
                break;
                case 1003: {
                    RingtoneManager.setActualDefaultRingtoneUri(getActivity(),RingtoneManager.TYPE_ALARM,ringtone);
                }
                break;
            }
        }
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
        // The empty interface serves only as a type test. A host activity without it makes
        // attaching throw a RuntimeException.
        if (!(context instanceof OnFragmentInteractionListener)) {

            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


}
