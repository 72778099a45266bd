// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play Core
// is not served here, and there is no app store). The store is a FakeAppUpdateManager, one per
// application, so what a test sets on it (see README) is what the app's own create() call sees.
// Until something sets a newer version it reports none.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class AppUpdateManagerFactory {
    private static final Map<Context, FakeAppUpdateManager> stores = new WeakHashMap<>();

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext();
        FakeAppUpdateManager store = stores.get(app);
        if (store == null) {
            store = new FakeAppUpdateManager(app);
            stores.put(app, store);
        }
        return store;
    }
}
