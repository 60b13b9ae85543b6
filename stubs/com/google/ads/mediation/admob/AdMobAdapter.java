/* Stand-in for Google Mobile Ads' AdMobAdapter, the key of AdMob's network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
