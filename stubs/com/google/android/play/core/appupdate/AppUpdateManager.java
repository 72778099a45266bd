// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager (Play Core is not
// served here). Called members only.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;

public interface AppUpdateManager {
    /** Asks the store whether a newer version of this app is available. */
    Task<AppUpdateInfo> getAppUpdateInfo();
}
