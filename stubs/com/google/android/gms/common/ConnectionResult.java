// Stand-in for Google Play services common (the Play services host is absent): the outcome of a
// connection attempt. The stand-in client always connects, so none is ever made; SUCCESS is the status
// GooglePlayServicesUtil answers.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
