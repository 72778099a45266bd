/*
 * Shows device info. It adds DeviceInfoFragment to fragment_container on a fresh start and fills
 * banner_ads from the network that AdManager.adNetwork names. The class also implements the
 * listener interfaces of StorageInfoFragment and NetworkInfoFragment, though only
 * DeviceInfoFragment is added here.
 */
package com.prisazo.callername.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import app.caller.core.DeviceInfoFragment;
import app.caller.core.NetworkInfoFragment;
import app.caller.core.StorageInfoFragment;

public class DeviceActivity extends AppCompatActivity implements DeviceInfoFragment.OnFragmentInteractionListener, StorageInfoFragment.OnFragmentInteractionListener, NetworkInfoFragment.OnFragmentInteractionListener {

    public ImageView backButton;
    public AdManager adHelper;

    @Override
    public void onBackPressed() {
        // The dispatcher runs any enabled callback first and otherwise falls back to the
        // activity's default back handling, so the back image and the back key behave the same.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info_activity);

        backButton = findViewById(R.id.Iv_back1);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Skips the add after recreation, since the FragmentManager restores the existing fragment
        // and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();
            ft.add(R.id.fragment_container, new DeviceInfoFragment());
            ft.commit();
        }
        adHelper = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.banner_ads);
        // Admob is checked first; any other value, including a differently cased name, shows no
        // banner.
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(linearLayout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.showFacebookBanner(linearLayout);
        }
    }
}
