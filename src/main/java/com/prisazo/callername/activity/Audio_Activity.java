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
import app.ads.RingtoneSettingsFragment;

/**
 * Hosts RingtoneSettingsFragment in fragment_container with a banner below it. The back key and
 * the back button both go through f_4.a(), so they behave the same.
 */
public class Audio_Activity extends h_2 implements RingtoneSettingsFragment.OnFragmentInteractionListener {

    public ImageView backButton;
    public AdManager adHelper;

    @Override
    public void onBackPressed() {
        f_4.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_manager_activity);

        adHelper = new AdManager(this);

        backButton = findViewById(R.id.Iv_back6);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_4.a();
            }
        });

        k m = (k) f();
        s fm = new d.k.a.a(m);
        fm.a(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        fm.a(R.id.fragment_container, new RingtoneSettingsFragment());
        fm.a();
        // AdManager is constructed a second time here and replaces the instance from above. The
        // banner is served by this second instance.
        adHelper = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.banner);
        // adNetwork is compared case-sensitively, and a null value would throw here. Any value
        // other than "Admob" or "Facebook" leaves the banner container empty.
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(linearLayout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.showFacebookBanner(linearLayout);
        }
    }
}
