package app.ads;

public class InterstitialLoader extends d.d.b.c.a.y.b_2 {
    public final ConsentHelper helper;
    public InterstitialLoader(ConsentHelper consentHelper) {
        helper = consentHelper;
    }
    @Override
    public void b(Object interstitialAd) {
        d.d.b.c.a.y.a interstitialAd1 = (d.d.b.c.a.y.a)interstitialAd;
        // Stores the loaded ad on the helper. A value of any other type fails this cast.
        helper.interstitialAd = interstitialAd1;
        interstitialAd1.b(new EmptyAdCallback(this));

        interstitialAd1 = helper.interstitialAd;
    }
}
