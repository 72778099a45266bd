package com.prisazo.callername.Country;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Phone number input: a country choice and a number field, checked with libphonenumber. The
 * number is read in the chosen country (India unless changed); a number typed with a leading
 * "+" carries its own country code.
 */
public class IntlPhoneInput extends LinearLayout {

    public static final String DEFAULT_COUNTRY = "IN";

    public final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    public final Spinner countrySpinner;
    public final EditText numberField;
    public final List<String> regions = new ArrayList<>();

    public IntlPhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        List<String> labels = new ArrayList<>();
        // The TreeSet sorts region codes, and regions and labels are filled in the same loop, so
        // their indices match spinner positions.
        for (String region : new TreeSet<>(phoneUtil.getSupportedRegions())) {
            regions.add(region);
            // Label shows the English country name and calling code, e.g. "India +91" for "IN".
            labels.add(new Locale("", region).getDisplayCountry(Locale.ENGLISH)
                    + " +" + phoneUtil.getCountryCodeForRegion(region));
        }
        countrySpinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        countrySpinner.setAdapter(new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, labels));
        // Selects India by its position in the sorted region list.
        countrySpinner.setSelection(regions.indexOf(DEFAULT_COUNTRY));
        addView(countrySpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        numberField = new EditText(context);
        numberField.setId(R.id.intl_phone_number);
        numberField.setInputType(InputType.TYPE_CLASS_PHONE);
        numberField.setHint(R.string.phone_number_hint);
        // Width 0 with weight 1 lets the number field take the space the spinner leaves.
        addView(numberField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public String getSelectedRegion() {
        // Spinner positions equal indices in regions, since both lists were built together.
        return regions.get(countrySpinner.getSelectedItemPosition());
    }

    /**
     * The typed number parsed in the chosen country, or null when it can't be parsed.
     */
    public Phonenumber.PhoneNumber getPhoneNumber() {
        try {
            return phoneUtil.parse(numberField.getText().toString(), getSelectedRegion());
        } catch (NumberParseException e) {
            return null;
        }
    }

    public boolean isValid() {
        Phonenumber.PhoneNumber number = getPhoneNumber();
        // Parsing alone is not enough; isValidNumber also checks the number's length and prefix
        // for its region.
        return number != null && phoneUtil.isValidNumber(number);
    }

    /**
     * The number in E.164 form, e.g. "+919810012345", or null when it can't be parsed.
     */
    public String getNumber() {
        Phonenumber.PhoneNumber number = getPhoneNumber();
        return number == null ? null : phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }
}
