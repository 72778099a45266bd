/*
 * Screen of feature tiles where each tile click goes through an interstitial ad request tagged
 * with that tile's action, and actionListener, given to AdManager, maps the tag to the screen to
 * open. The tag strings in onClick and the branches in actionListener form one contract, compared
 * ignoring case. onCreate makes this activity the click handler for nine tiles and the back icon,
 * then shows a banner for the configured ad network. Unlike NextActivity, this listener never
 * finishes the screen, so each feature opens on top of it.
 */
package com.prisazo.callername;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisazo.callername.activity.Audio_Activity;
import com.prisazo.callername.activity.BankActivity;
import com.prisazo.callername.activity.CallerInfoActivity;
import com.prisazo.callername.activity.DeviceActivity;
import com.prisazo.callername.activity.SystemActivity;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.callback.ItemSelectListener;

public class OptionActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout callerInfoLayout, dataUsageLayout, audioManagerLayout, searchUserLayout
            , locationInfoLayout, bankLayout;
    public LinearLayout simInfoLayout, deviceInfoLayout, systemUsageLayout;
    public ImageView backIcon;
    public AdManager adManager;

    /**
     * Called with the tag from a tile click; the first matching branch starts its screen and an
     * unknown tag is ignored. Matching ignores case, so "sim_info" would also match the first
     * branch.
     */
    public ItemSelectListener actionListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int pos, String action, String other) {
            if (action.equalsIgnoreCase("Sim_info")) {
                startActivity(new Intent(OptionActivity.this, com.prisazo.callername.activity.SimActivity.class));
            } else if (action.equalsIgnoreCase("home_audio_manager")) {
                startActivity(new Intent(OptionActivity.this, Audio_Activity.class));
            } else if (action.equalsIgnoreCase("home_bank")) {
                startActivity(new Intent(OptionActivity.this, BankActivity.class));
            } else if (action.equalsIgnoreCase("home_Caller_info")) {
                startActivity(new Intent(OptionActivity.this, CallerInfoActivity.class));
            } else if (action.equalsIgnoreCase("home_settings")) {
                // Opens the system data-usage page by explicit package and class; on a device
                // without that activity startActivity throws ActivityNotFoundException, which is
                // only logged so this screen stays open.
                try {
                    Intent dataUsageIntent = new Intent();
                    dataUsageIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                    startActivity(dataUsageIntent);
                } catch (Exception e) {
                    Log.d("HomeActivity Exception ", e.toString());
                }
            } else if (action.equalsIgnoreCase("Device_info")) {
                startActivity(new Intent(OptionActivity.this, DeviceActivity.class));
            } else if (action.equalsIgnoreCase("LocationDetails")) {
                // Guarded like the settings case, so a failure to start the screen is only logged.
                try {
                    Intent it2 = new Intent(OptionActivity.this, LocationDetails1.class);
                    startActivity(it2);
                } catch (Exception e) {
                    Log.d("HomeActivity Exception ", e.toString());
                }
            } else if (action.equalsIgnoreCase("Search")) {
                startActivity(new Intent(OptionActivity.this, SearchUserActivity.class));
            } else if (action.equalsIgnoreCase("System_usage")) {
                startActivity(new Intent(OptionActivity.this, SystemActivity.class));
            }
        }
    };

    /**
     * System back opens NextActivity again; NextActivity finishes itself when it opens this
     * screen, so a fresh copy is needed to return there.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(OptionActivity.this, NextActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__option);

        systemUsageLayout = (LinearLayout) findViewById(R.id.system_usage);
        systemUsageLayout.setOnClickListener(this);

        deviceInfoLayout = (LinearLayout) findViewById(R.id.device_info);
        deviceInfoLayout.setOnClickListener(this);

        locationInfoLayout = (LinearLayout) findViewById(R.id.location_info);
        locationInfoLayout.setOnClickListener(this);

        simInfoLayout = (LinearLayout) findViewById(R.id.sim_info);
        simInfoLayout.setOnClickListener(this);

        bankLayout = (LinearLayout) findViewById(R.id.bank);
        bankLayout.setOnClickListener(this);

        backIcon = (ImageView) findViewById(R.id.Iv_back);
        backIcon.setOnClickListener(this);

        audioManagerLayout = (LinearLayout) findViewById(R.id.audio_manager);
        audioManagerLayout.setOnClickListener(this);

        callerInfoLayout = (LinearLayout) findViewById(R.id.caller_info);
        callerInfoLayout.setOnClickListener(this);

        searchUserLayout = (LinearLayout) findViewById(R.id.search_user);
        searchUserLayout.setOnClickListener(this);

        dataUsageLayout = (LinearLayout) findViewById(R.id.data_usage);
        dataUsageLayout.setOnClickListener(this);

        // Created after the tile listeners are set, but clicks are handled only after onCreate
        // returns, so adManager is set by then.
        adManager = new AdManager(this, actionListener);
        LinearLayout ad_layout = (LinearLayout) findViewById(R.id.banner_layout);

        // Same network switch as in onClick: any other value shows no banner and makes every tile
        // click do nothing.
        if (AdManager.adNetwork.equals("Admob")) {
            adManager.showAdmobBanner(ad_layout);
        } else if (AdManager.adNetwork.equals("Facebook")) {
            adManager.showFacebookBanner(ad_layout);
        }
    }

    @Override
    public void onClick(View view) {
        // Each tile sends one fixed tag; the literal must match a branch in actionListener,
        // ignoring case.
        switch (view.getId()) {
            case R.id.Iv_back:
                // Only finishes, so unlike system back it does not reopen NextActivity; the user
                // lands on whatever screen is below in the task.
                finish();
                break;

            // Example: with network Admob, tapping device_info calls showAdmobInterstitial(0,
            // "Device_info", "0"), and that tag selects DeviceActivity in actionListener.
            case R.id.device_info:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "Device_info", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "Device_info", "0");
                }
                break;

            case R.id.location_info:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "LocationDetails", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "LocationDetails", "0");
                }
                break;

            case R.id.sim_info:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "Sim_info", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "Sim_info", "0");
                }
                break;

            case R.id.bank:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "home_bank", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "home_bank", "0");
                }
                break;

            case R.id.search_user:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "Search", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "Search", "0");
                }
                break;

            // This tile sends home_settings, which opens the system data-usage settings rather
            // than a screen of this app.
            case R.id.data_usage:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "home_settings", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "home_settings", "0");
                }
                break;

            case R.id.system_usage:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "System_usage", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "System_usage", "0");
                }
                break;

            case R.id.caller_info:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "home_Caller_info", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "home_Caller_info", "0");
                }
                break;

            case R.id.audio_manager:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "home_audio_manager", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "home_audio_manager", "0");
                }
                break;

            case R.id.lly_more:
                if (AdManager.adNetwork.equals("Admob")) {
                    adManager.showAdmobInterstitial(0, "System_more", "0");
                } else if (AdManager.adNetwork.equals("Facebook")) {
                    adManager.showFacebookInterstitial(0, "System_more", "0");
                }
                break;
        }
    }
}
