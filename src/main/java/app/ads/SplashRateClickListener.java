/*
 * Works like the exit listener but takes a FirstSplashScreen.PlayStoreUpdateChecker as owner. On
 * click it dismisses the dialog, then kind 0 closes the app and kind 1 opens the store page for
 * the app's package.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prisazo.callername.FirstSplashScreen;

public final class SplashRateClickListener implements View.OnClickListener {
    // 0 closes the app, 1 opens the app's Play Store page
    public final int kind;
    /**
     * Cast on each click to FirstSplashScreen.PlayStoreUpdateChecker, whose activity field is used
     * both for the package name and as the component that starts or finishes.
     */
    public final Object owner;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                // Throwing null raises NullPointerException for unknown kinds.
                throw null;
            }
            ((AlertDialog) dialog).dismiss();
            ((FirstSplashScreen.PlayStoreUpdateChecker) owner).activity
                    .startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + ((FirstSplashScreen.PlayStoreUpdateChecker) owner).activity.getPackageName())));
            return;
        }
        ((AlertDialog) dialog).dismiss();
        ((FirstSplashScreen.PlayStoreUpdateChecker) owner).activity.finish();
        ((FirstSplashScreen.PlayStoreUpdateChecker) owner).activity.finishAffinity();
        System.exit(0);
    }

    public SplashRateClickListener(int kind, Object owner, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }
}
