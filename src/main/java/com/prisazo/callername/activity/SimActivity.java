/*
 * Shows SIM info. It adds SimInfoFragment to fragment_container on a fresh start and fills
 * banner_ads from the network that AdManager.adNetwork names. The back key and the back image both
 * go through the dispatcher.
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
import app.ads.SimInfoFragment;

public class SimActivity extends AppCompatActivity implements SimInfoFragment.SimFragmentListener {

    public ImageView backButton;
    public AdManager adHelper;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_info_activity);

        // Iv_back3 is also the id that CallHistoryActivity uses; each lookup searches only the
        // layout set on its own activity, so the two do not clash.
        backButton = findViewById(R.id.Iv_back3);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Adds the fragment only on a fresh start, because after recreation the FragmentManager
        // restores it.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();
            ft.add(R.id.fragment_container, new SimInfoFragment());
            ft.commit();
        }
        adHelper = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.banner_ads);
        // Only "Admob" or "Facebook", matched exactly, requests a banner.
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(linearLayout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.showFacebookBanner(linearLayout);
        }
    }
}
