/*
 * Handles a click on a splash-screen dialog button. Depending on kind, it dismisses the dialog and
 * then either shuts the app down or opens the app's store listing through the activity held by its
 * owner.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prisazo.callername.FirstSplashScreen;

public final class SplashExitClickListener implements View.OnClickListener {
    // 0 closes the app, 1 opens the app's Play Store page
    public final int kind;
    /**
     * Must be a FirstSplashScreen.PlayStoreUpdateCheckerSimple, and dialog must be an AlertDialog;
     * both casts run only on click, so a wrong type fails then with ClassCastException.
     */
    public final Object owner;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 or 1 ends here, because throw null raises
                // NullPointerException.
                throw null;
            }
            ((AlertDialog) dialog).dismiss();
            ((FirstSplashScreen.PlayStoreUpdateCheckerSimple) owner).activity
                    .startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + ((FirstSplashScreen.PlayStoreUpdateCheckerSimple) owner).activity.getPackageName())));
            return;
        }
        ((AlertDialog) dialog).dismiss();
        ((FirstSplashScreen.PlayStoreUpdateCheckerSimple) owner).activity.finish();
        ((FirstSplashScreen.PlayStoreUpdateCheckerSimple) owner).activity.finishAffinity();
        // The activity is finished, with its task's activities, before the process exits with
        // status 0.
        System.exit(0);
    }

    public SplashExitClickListener(int kind, Object owner, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }
}
