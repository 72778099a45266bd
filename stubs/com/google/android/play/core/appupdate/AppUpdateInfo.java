// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo (Play Core is not
// served here): the store's answer about this app. Called members only.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final Integer allowedUpdateType;

    /** allowedUpdateType null: both update flows are allowed. (Made by the store stand-in.) */
    public AppUpdateInfo(int updateAvailability, Integer allowedUpdateType) {
        this.updateAvailability = updateAvailability;
        this.allowedUpdateType = allowedUpdateType;
    }

    /** One of UpdateAvailability's values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** Whether an update is available and may run in the given AppUpdateType flow. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
                && (allowedUpdateType == null || allowedUpdateType == appUpdateType);
    }
}
