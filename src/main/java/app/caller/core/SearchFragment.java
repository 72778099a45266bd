/*
 * Runs the whole lookup on each press of the check control. It validates the number, takes the
 * country code from the parsed number, has the database file copied into the app's files directory
 * when it is missing, then queries by code and prefix. Only the first matching record is shown. An
 * invalid number or no match hides the result area and shows a toast.
 */
package app.caller.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.prisazo.callername.Country.IntlPhoneInput;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.ads.CallDatabaseHelper;
import app.ads.CallRecord;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The number lookup of SearchActivity: a valid number is looked up by its country code and first
 * four national digits in the bundled database, and its operator and circle are shown.
 */
public class SearchFragment extends Fragment {

    public IntlPhoneInput phoneInput;
    public TextView numberText, operatorText, circleText;
    public LinearLayout resultLayout;
    public Button checkButton;
    public CallDatabaseHelper phoneDatabase;

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        phoneInput = rootView.findViewById(R.id.my_phone_input);
        numberText = rootView.findViewById(R.id.tv_no);
        operatorText = rootView.findViewById(R.id.tv_operator);
        circleText = rootView.findViewById(R.id.tv_circle);
        resultLayout = rootView.findViewById(R.id.result);
        checkButton = rootView.findViewById(R.id.btn_check);
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing this check means the input parses, so getPhoneNumber and getNumber below
                // return non-null values.
                if (!phoneInput.isValid()) {
                    Toast.makeText(getActivity(), "Enter invalid number", Toast.LENGTH_SHORT).show();
                    resultLayout.setVisibility(View.GONE);
                    return;
                }
                // The parsed number's text form carries the country code, e.g. " 91 ".
                String code = "";
                Matcher matcher = Pattern.compile("Country Code:(.+?)National Number")
                        .matcher(phoneInput.getPhoneNumber().toString());
                // Each match overwrites code, so the last one wins. Spaces are stripped, turning "
                // 91 " into "91". With no match, code stays empty.
                while (matcher.find()) {
                    code = matcher.group(1).replace(" ", "");
                }
                phoneDatabase = new CallDatabaseHelper(getActivity(), getActivity().getFilesDir().getAbsolutePath());
                try {
                    // An IOException from the copy is only logged, and the query below still runs.
                    phoneDatabase.copyDatabaseIfMissing();
                } catch (IOException e) {
                    Log.e("Details", e.getMessage());
                }
                // Worked through: "+919810012345" minus "+91" is "9810012345", which is cut to its
                // first four digits, "9810". A national part of four digits or fewer is used
                // whole.
                String number = phoneInput.getNumber().replace("+" + code, "");
                if (number.length() > 4) {
                    number = number.substring(0, 4);
                }
                // The four-digit prefix and the country code are passed to the helper in that
                // order. A new helper is built on every press.
                List<CallRecord> records = phoneDatabase.queryCalls(number, code);
                if (records.size() > 0) {
                    numberText.setText("Number. : " + phoneInput.getNumber());
                    operatorText.setText("SIM Operator : " + records.get(0).name);
                    circleText.setText("Circle : " + records.get(0).location);
                    resultLayout.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getActivity(), "Your Number is Wrong", Toast.LENGTH_SHORT).show();
                    resultLayout.setVisibility(View.GONE);
                }
            }
        });
        return rootView;
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or attaching throws a
        // RuntimeException.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }
}
