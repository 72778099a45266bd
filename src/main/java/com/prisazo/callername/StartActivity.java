package com.prisazo.callername;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppListListener;
import app.ads.ItemClickSupport;
import app.ads.LogErrorListener;
import app.callback.ItemSelectListener;

/**
 * Start screen: the more-apps row from the app server (AppListListener fills recyclerView), a
 * start control that goes on to the hub through an ad, and back to the exit screen.
 */
public class StartActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public Button startButton;
    public AdManager adManager;

    /**
     * Back opens the exit screen and closes this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(StartActivity.this, BackActivity.class));
        // Finished, so this screen is replaced rather than kept under the exit screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // actionListener is a field initialiser, so it is already set here. AdManager hands it
        // each closed interstitial's tag.
        adManager = new AdManager(this, actionListener);
        LinearLayout ad_layout = (LinearLayout) findViewById(R.id.banner_layout);

        // Any value other than "Admob" or "Facebook", including "", shows no banner.
        if (AdManager.adNetwork.equals("Admob")) {
            adManager.showAdmobBanner(ad_layout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adManager.showFacebookBanner(ad_layout);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Set before the rows attach, so every row gets the click listener.
        ItemClickSupport itemClickSupport = new ItemClickSupport(recyclerView);
        itemClickSupport.itemClickListener = new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position, View v) {
                // position indexes AdManager.moreApps, so the rows must come from that same list.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + AdManager.moreApps.get(position).packageName)));
            }
        };
        // The request is asynchronous, and rows appear only once AppListListener has the response.
        // It gets this app's package name, and the launch test checks that name is never in
        // moreApps.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, getString(R.string.server_url) + "apps",
                new AppListListener(this, getPackageName()), LogErrorListener.instance));

        startButton = (Button) findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdManager.adNetwork.equals("Admob")) {
                    // After the ad closes, the tag "next" with pos 0 and "0" comes back to
                    // actionListener.
                    adManager.showAdmobInterstitial(0, "next", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "next", "0");
                } else {
                    // With no known network, go on at once with the same arguments.
                    actionListener.onItemSelected(0, "next", "0");
                }
            }
        });
    }

    /**
     * Receives the tag passed to the interstitial once it is closed; "next" opens the hub.
     */
    public ItemSelectListener actionListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int pos, String action, String other) {
            // Any other tag is ignored and leaves this screen open.
            if (action.equalsIgnoreCase("next")) {
                startActivity(new Intent(StartActivity.this, NextActivity.class));
                // Finished, so back from the hub does not return here.
                finish();
            }
        }
    };
}
