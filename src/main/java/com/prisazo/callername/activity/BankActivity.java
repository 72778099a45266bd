/*
 * Shows a bank list screen by adding BankListFragment to fragment_container on a fresh start, with
 * a back image that leaves the screen; unlike most sibling screens, no banner is requested.
 */
package com.prisazo.callername.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.bank.BankListFragment;

public class BankActivity extends AppCompatActivity implements BankListFragment.OnFragmentInteractionListener {

    public ImageView backButton;

    /**
     * The back key and the back button share getOnBackPressedDispatcher().onBackPressed(), so both
     * exits take the same path.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service_activity);

        // Iv_back5 must exist in activity_bank_service_activity, since the listener is set on the
        // result of this lookup right away.
        backButton = findViewById(R.id.Iv_back5);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Only a fresh start adds the fragment; after recreation the FragmentManager restores it,
        // and adding again would stack two in the container.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();

            // No custom animations are set here, unlike the audio and caller info screens, so the
            // list appears without a slide.
            ft.add(R.id.fragment_container, new BankListFragment());
            ft.commit();
        }
    }
}
