/*
 * Full-screen callback attached to each loaded interstitial; both the dismissal event and the
 * constructor argument are ignored.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class EmptyAdCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {}


    public EmptyAdCallback(InterstitialLoader interstitialLoader) {

    }
}
