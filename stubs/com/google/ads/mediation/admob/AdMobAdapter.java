// Stand-in for Google Mobile Ads (not served here): com.google.ads.mediation.admob.AdMobAdapter.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/** The AdMob network's adapter; requests name it as the receiver of their AdMob extras (e.g. "npa"). */
public class AdMobAdapter implements MediationExtrasReceiver {
}
