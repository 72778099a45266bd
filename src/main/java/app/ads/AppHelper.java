/*
 * Lazily creates a single shared AppHelper on the first getInstance call and hands back that same
 * object on every later call.
 */
package app.ads;

import android.content.Context;

import com.viewcaller.truecallerspamblocker.numblocker.R;

public class AppHelper {
    public static AppHelper instance = null;
    public static AppHelper getInstance(Context context) {
        context.getString(R.string.app_name);
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }
}
