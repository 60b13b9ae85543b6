/*
 * Receives the interstitial load result requested by ConsentHelper.applyConsentToAds, stores the
 * ad on the helper and gives it an EmptyAdCallback.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoader extends InterstitialAdLoadCallback {
    public final ConsentHelper helper;
    public InterstitialLoader(ConsentHelper consentHelper) {
        helper = consentHelper;
    }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stores the loaded ad on the helper.
        helper.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new EmptyAdCallback(this));
    }
}
