/*
 * Shows a ringtone settings screen. onCreate inflates the layout and wires the back image. On a
 * fresh start it adds RingtoneSettingsFragment with slide animations. It then fills the banner
 * layout from the ad network that the static AdManager.adNetwork string names, and any other value
 * leaves the slot empty.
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
import app.ads.RingtoneSettingsFragment;

/**
 * Hosts RingtoneSettingsFragment in fragment_container with a banner below it. The back key and
 * the back button both go through getOnBackPressedDispatcher().onBackPressed(), so they behave the same.
 */
public class Audio_Activity extends AppCompatActivity implements RingtoneSettingsFragment.OnFragmentInteractionListener {

    public ImageView backButton;
    public AdManager adHelper;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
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
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // The null check stops a recreated activity, for example after rotation, from stacking a
        // second fragment on top of the one the FragmentManager restores by itself.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();
            // The four arguments are the enter, exit, pop-enter and pop-exit animations, in that
            // order; the same slide pair is used for both directions.
            ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
            ft.add(R.id.fragment_container, new RingtoneSettingsFragment());
            ft.commit();
        }
        adHelper = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.banner);
        // The match is exact and case-sensitive, so only "Admob" or "Facebook" shows a banner; for
        // example "admob" shows nothing.
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(linearLayout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.showFacebookBanner(linearLayout);
        }
    }
}
