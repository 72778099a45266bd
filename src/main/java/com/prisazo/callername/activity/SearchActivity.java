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
import app.caller.core.SearchFragment;

public class SearchActivity extends h_2 implements SearchFragment.OnFragmentInteractionListener {

    public AdManager adHelper;

    public ImageView backButton;

    /**
     * Unlike the sibling screens, this also calls finish() after f_4.a(), so the activity ends
     * even if f_4.a() does not end it.
     */
    @Override
    public void onBackPressed() {
        f_4.a();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user_activity);
        backButton = findViewById(R.id.Iv_back_save);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routed through onBackPressed so the button also finishes the activity.
                onBackPressed();
            }
        });
        k m = (k) f();
        s ft = new d.k.a.a(m);
        ft.a(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);

        ft.a(R.id.fragment_container, new SearchFragment());
        ft.a();
        adHelper = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.banner_ads);
        // Any network value other than the two names leaves banner_ads empty.
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(linearLayout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.showFacebookBanner(linearLayout);
        }
    }
}
