package com.prisazo.callername.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import d.b.k.h_2;
import d.k.a.k;
import d.k.a.s;

import app.ads.SystemInfoFragment;
import app.caller.core.SystemUsageFragment;
import app.ads.AdManager;

/**
 * Opens SystemInfoFragment, and also implements SystemUsageFragment's listener for when that
 * fragment is attached.
 */
public class SystemActivity extends h_2 implements SystemInfoFragment.FragmentInteractionListener, SystemUsageFragment.OnFragmentInteractionListener {

    public ImageView backButton;

    /**
     * The back key and the back button share f_4.a(). This screen requests no banner.
     */
    @Override
    public void onBackPressed() {
        f_4.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usage_activity);

        backButton = findViewById(R.id.Iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_4.a();
            }
        });

        k m = (k) f();
        s ft = new d.k.a.a(m);
        ft.a(R.id.fragment_container, new SystemInfoFragment());
        ft.a();
        new AdManager(this);
    }
}
