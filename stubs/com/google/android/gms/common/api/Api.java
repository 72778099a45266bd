// Stand-in for Google Play services common (the Play services host is absent): names one API that a
// GoogleApiClient is built with (LocationServices.API). The stand-in client needs nothing from it.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public Api(String name) {
    }

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
