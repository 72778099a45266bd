package com.prisazo.callername;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppUpdateType;
import app.ads.PackageNameRequest;
import app.ads.SplashConfigListener;
import app.ads.SplashErrorListener;
import app.ads.SplashExitClickListener;
import app.ads.SplashRateClickListener;
import app.callback.ItemSelectListener;

/**
 * Launcher. Asks the app server for this package's ad config (SplashConfigListener stores the ids
 * and starts LoadAdsTask; SplashErrorListener starts FallbackTask), then goes on to StartActivity,
 * through the interstitial of AdManager.adNetwork when one is named. Meanwhile it asks the app
 * store whether a newer version exists and, if so, shows the update dialog.
 */
public class FirstSplashScreen extends AppCompatActivity {
    public AdManager adManager;

    /**
     * Receives the tag passed to showAdmobInterstitial / showFacebookInterstitial once the ad is
     * closed; "StartActivity" opens the start screen.
     */
    public ItemSelectListener actionListener = new ItemSelectListener() {
        @Override
        public void onItemSelected(int pos, String action, String other) {
            // Matched ignoring case; any other tag is ignored and the splash stays open.
            if (action.equalsIgnoreCase("StartActivity")) {
                startActivity(new Intent(FirstSplashScreen.this, StartActivity.class));
                // Finished so that going back from StartActivity does not return to the splash.
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_splash_screen);

        // Created before the config request is sent, since its listeners start LoadAdsTask, which
        // uses adManager.
        adManager = new AdManager(this, actionListener);

        String url = getString(R.string.server_url) + "config";
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(new PackageNameRequest(this, url, Request.Method.POST, url,
                new SplashConfigListener(this), new SplashErrorListener(this)));

        // Runs alongside the config request, so the update dialog can appear while ads are still
        // loading.
        new PlayStoreUpdateChecker(this).check();
    }

    /**
     * Runs once per config object, after its ids are stored: shows the interstitial of the named
     * network, which opens StartActivity when it closes; with no network named it opens
     * StartActivity at once.
     */
    public class LoadAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // No background work; the task only moves onPostExecute onto the main thread.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The match is exact and case-sensitive; any other value opens StartActivity with no
            // ad.
            if (AdManager.adNetwork.equals("Admob")) {
                // The tag "StartActivity" comes back to actionListener once the ad closes.
                adManager.showAdmobInterstitial(0, "StartActivity", "0");
            } else if (AdManager.adNetwork.equals("Facebook")) {
                adManager.showFacebookInterstitial(0, "StartActivity", "0");
            } else {
                startActivity(new Intent(FirstSplashScreen.this, StartActivity.class));
                finish();
            }
        }
    }

    /**
     * Runs when the config request fails or returns no config: opens StartActivity without an ad.
     */
    public class FallbackTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            startActivity(new Intent(FirstSplashScreen.this, StartActivity.class));
            finish();
        }
    }

    /**
     * Asks the app store about a newer version. An update allowed in the IMMEDIATE flow shows this
     * checker's dialog; one allowed only in the FLEXIBLE flow shows PlayStoreUpdateCheckerSimple's.
     */
    public static class PlayStoreUpdateChecker {
        public final FirstSplashScreen activity;

        public PlayStoreUpdateChecker(FirstSplashScreen activity) {
            this.activity = activity;
        }

        public void check() {
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo info) {
                    // Only an available update shows a dialog; without a success result no dialog
                    // appears and the splash goes on.
                    if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                        return;
                    }
                    // IMMEDIATE is checked first, so it wins when both flows are allowed; the
                    // ordinal passed depends on AppUpdateType's constant order.
                    if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE.ordinal())) {
                        showUpdateDialog();
                    } else if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE.ordinal())) {
                        new PlayStoreUpdateCheckerSimple(activity).showUpdateDialog();
                    }
                }
            });
        }

        public void showUpdateDialog() {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
            // Exit dismisses and closes the app; update dismisses and opens the store page.
            view.findViewById(R.id.btn_update_exit).setOnClickListener(new SplashRateClickListener(0, this, dialog));
            view.findViewById(R.id.btn_update_now).setOnClickListener(new SplashRateClickListener(1, this, dialog));
            dialog.show();
        }
    }

    /**
     * The update dialog for an update offered in the FLEXIBLE flow.
     */
    public static class PlayStoreUpdateCheckerSimple {
        public final FirstSplashScreen activity;

        public PlayStoreUpdateCheckerSimple(FirstSplashScreen activity) {
            this.activity = activity;
        }

        public void showUpdateDialog() {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
            // Exit dismisses and closes the app; update dismisses and opens the store page.
            view.findViewById(R.id.btn_update_exit).setOnClickListener(new SplashExitClickListener(0, this, dialog));
            view.findViewById(R.id.btn_update_now).setOnClickListener(new SplashExitClickListener(1, this, dialog));
            dialog.show();
        }
    }
}
