// Stand-in for Play Core's com.google.android.play.core.install.model.AppUpdateType (Play Core is
// not served here): the two in-app update flows.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
