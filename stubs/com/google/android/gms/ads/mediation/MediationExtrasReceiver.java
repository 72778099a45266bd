// Stand-in for Google Mobile Ads (not served here): com.google.android.gms.ads.mediation.MediationExtrasReceiver.
package com.google.android.gms.ads.mediation;

/** An adapter that takes a bundle of extras with an ad request. */
public interface MediationExtrasReceiver {
}
