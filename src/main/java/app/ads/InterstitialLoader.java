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
        InterstitialAd interstitialAd1 = (InterstitialAd)interstitialAd;
        // Stores the loaded ad on the helper. A value of any other type fails this cast.
        helper.interstitialAd = interstitialAd1;
        interstitialAd1.setFullScreenContentCallback(new EmptyAdCallback(this));

        interstitialAd1 = helper.interstitialAd;
    }
}
