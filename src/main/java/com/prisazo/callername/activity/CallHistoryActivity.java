/*
 * Shows call history. It adds CallHistoryFragment on a fresh start and fills banner_ads from the
 * network that AdManager.adNetwork names. Both the back image and the back key go to NextActivity
 * instead of returning to the previous screen.
 */
package com.prisazo.callername.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisazo.callername.NextActivity;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.AdManager;
import app.ads.CallHistoryFragment;
import app.ads.SimInfoFragment;

public class CallHistoryActivity extends AppCompatActivity implements SimInfoFragment.SimFragmentListener {
    public AdManager adHelper;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_history);

        backButton = findViewById(R.id.Iv_back3);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the override below, so the image and the back key take the same route to
                // NextActivity.
                onBackPressed();
            }
        });


        // Guards against adding a second fragment when the activity is recreated and the
        // FragmentManager has already restored the first.
        if (savedInstanceState == null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction ft = m.beginTransaction();
            ft.add(R.id.fragment_container, new CallHistoryFragment());
            ft.commit();
        }
        adHelper = new AdManager(this);
        LinearLayout linearLayout = findViewById(R.id.banner_ads);
        if (AdManager.adNetwork.equals("Admob")) {
            adHelper.showAdmobBanner(linearLayout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adHelper.showFacebookBanner(linearLayout);
        }
    }

    /**
     * Back starts NextActivity and then finishes this activity. The dispatcher is never called
     * here, so no back callbacks registered with it run for this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,NextActivity.class));
        finish();
    }
}
