/*
 * Shows a search screen. On a fresh start it adds SearchFragment with slide animations, then fills
 * banner_ads from the network that AdManager.adNetwork names. Both the back key and the back image
 * go through the overridden onBackPressed, so both also finish the activity.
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
import app.caller.core.SearchFragment;

public class SearchActivity extends AppCompatActivity implements SearchFragment.OnFragmentInteractionListener {

    public AdManager adHelper;

    public ImageView backButton;

    /**
     * Unlike the sibling screens, this also calls finish() after
     * getOnBackPressedDispatcher().onBackPressed(), so the activity ends even if that does not end it.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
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
                // Calls the override rather than the dispatcher directly, so the image also gets
                // the extra finish().
                onBackPressed();
            }
        });
        // A recreated activity already has its fragment back from the FragmentManager, so adding
        // only on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();
            // Enter, exit, pop-enter and pop-exit all use the same slide pair.
            ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);

            ft.add(R.id.fragment_container, new SearchFragment());
            ft.commit();
        }
        // commit() only schedules the transaction, so requesting the banner here does not hold up
        // the fragment.
        adHelper = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.banner_ads);
        // Exact, case-sensitive match; any other value leaves banner_ads empty.
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(linearLayout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.showFacebookBanner(linearLayout);
        }
    }
}
