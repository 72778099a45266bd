/*
 * Menu screen that shows a banner ad and routes three icons. The caller-ID and history icons do
 * not start screens directly: each passes a tag to an interstitial call on AdManager, and
 * actionListener, given to AdManager when it is created, turns that tag into OptionActivity or
 * CallHistoryActivity and finishes this screen. The privacy icon opens WebActivity directly.
 */
package com.prisazo.callername;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisazo.callername.activity.CallHistoryActivity;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppHelper;
import app.callback.ItemSelectListener;

public class NextActivity extends AppCompatActivity {
    public ImageView privacyIcon, callerIdIcon, callHistoryIcon;
    public AdManager adManager;

    /**
     * Back opens a fresh StartActivity and closes this screen, instead of the default return to
     * the previous one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(NextActivity.this, StartActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_next);

        // actionListener is a field initialised when the activity is constructed, so it is already
        // set when passed here.
        adManager = new AdManager(this, actionListener);
        LinearLayout ad_layout = (LinearLayout) findViewById(R.id.banner_layout);

        // Only the exact names Admob and Facebook do anything; any other value leaves the banner
        // area empty and makes the caller-ID and history icons do nothing.
        if (AdManager.adNetwork.equals("Admob")) {
            adManager.showAdmobBanner(ad_layout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adManager.showFacebookBanner(ad_layout);
        }

        AppHelper.getInstance(this);
        callerIdIcon = (ImageView) findViewById(R.id.iv_calerid);
        privacyIcon = (ImageView) findViewById(R.id.iv_privacy);
        callHistoryIcon = (ImageView) findViewById(R.id.iv_callhis);

        callerIdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "next", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "next", "0");
                }
            }
        });

        callHistoryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "history", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "history", "0");
                }
            }
        });

        privacyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), WebActivity.class);
                startActivity(i);
            }
        });

    }

    /**
     * Receives the tag that was passed to showAdmobInterstitial or showFacebookInterstitial. The tags must match the
     * strings used above, and an unknown tag is ignored.
     */
    public ItemSelectListener actionListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int pos, String action, String other) {
            if (action.equalsIgnoreCase("next")) {
                startActivity(new Intent(NextActivity.this, OptionActivity.class));
                finish();
            }
            if (action.equalsIgnoreCase("history")) {
                startActivity(new Intent(NextActivity.this, CallHistoryActivity.class));
                finish();
            }
        }
    };
}
