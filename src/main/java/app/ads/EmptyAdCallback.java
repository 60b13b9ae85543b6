package app.ads;

import d.d.b.c.a.j;

/**
 * Callback attached to each loaded interstitial. Its only override does nothing.
 */
public class EmptyAdCallback extends j {
    @Override
    public void a() {}


    public EmptyAdCallback(InterstitialLoader interstitialLoader) {

    }
}
