// Stand-in for Play Core's com.google.android.play.core.install.model.UpdateAvailability (Play Core
// is not served here): whether the store has a newer version of the app.
package com.google.android.play.core.install.model;

public @interface UpdateAvailability {
    int UPDATE_NOT_AVAILABLE = 1;
    int UPDATE_AVAILABLE = 2;
}
