package com.prisazo.callername.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import d.b.k.h_2;
import d.k.a.k;
import d.k.a.s;

import app.ads.AdManager;
import app.ads.SimInfoFragment;

/**
 * Shares the SimInfoFragment.SimFragmentListener contract with CallHistoryActivity. Both layouts
 * use R.id.Iv_back3 for the back button.
 */
public class SimActivity extends h_2 implements SimInfoFragment.SimFragmentListener {

    public ImageView backButton;
    public AdManager adHelper;

    @Override
    public void onBackPressed() {
        f_4.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_info_activity);

        backButton = findViewById(R.id.Iv_back3);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exit as the back key.
                f_4.a();
            }
        });

        k m = (k) f();
        s ft = new d.k.a.a(m);
        ft.a(R.id.fragment_container, new SimInfoFragment());
        ft.a();
        adHelper = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.banner_ads);
        // The banner is shown only for the two exact network names. A null adNetwork throws.
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(linearLayout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.showFacebookBanner(linearLayout);
        }
    }
}
