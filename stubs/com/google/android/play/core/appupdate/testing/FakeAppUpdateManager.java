// Stand-in for Play Core's com.google.android.play.core.appupdate.testing.FakeAppUpdateManager (Play
// Core is not served here): a store that knows only what it is told. It reports no newer version
// until setUpdateAvailable is called; answers arrive on the main thread. Called members only.
package com.google.android.play.core.appupdate.testing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public class FakeAppUpdateManager implements AppUpdateManager {
    private int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    private Integer partiallyAllowedUpdateType;

    public FakeAppUpdateManager(Context context) {
    }

    /** The store now has the given version of the app. */
    public void setUpdateAvailable(int availableVersionCode) {
        // The version code is dropped here, whereas Play Core's fake reports it as the available
        // version code.
        this.updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
    }

    /** Only this AppUpdateType flow is allowed; null allows both. */
    public void setPartiallyAllowedUpdateType(Integer appUpdateType) {
        this.partiallyAllowedUpdateType = appUpdateType;
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        final AppUpdateInfo info = new AppUpdateInfo(updateAvailability, partiallyAllowedUpdateType);
        return new Task<AppUpdateInfo>() {
            @Override
            public Task<AppUpdateInfo> addOnSuccessListener(final OnSuccessListener<? super AppUpdateInfo> listener) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(info);
                    }
                });
                return this;
            }
        };
    }
}
