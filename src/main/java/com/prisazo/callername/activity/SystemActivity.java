/*
 * Shows system info by adding SystemInfoFragment to fragment_container on a fresh start. The class
 * also implements SystemUsageFragment's listener interface, though only SystemInfoFragment is
 * added here.
 */
package com.prisazo.callername.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.SystemInfoFragment;
import app.caller.core.SystemUsageFragment;
import app.ads.AdManager;

public class SystemActivity extends AppCompatActivity implements SystemInfoFragment.FragmentInteractionListener, SystemUsageFragment.OnFragmentInteractionListener {

    public ImageView backButton;

    /**
     * The back key and the back button share onBackPressed(). This screen requests no banner.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage_activity);

        // Iv_back must exist in activity_system_usage_activity, because the listener is set on the
        // result of this lookup without a check.
        backButton = findViewById(R.id.Iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the dispatcher like the back key, so enabled callbacks run before
                // the default handling ends the screen.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Skips the add after recreation, when the FragmentManager has already restored the
        // fragment.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();
            ft.add(R.id.fragment_container, new SystemInfoFragment());
            ft.commit();
        }
        new AdManager(this);
    }
}
