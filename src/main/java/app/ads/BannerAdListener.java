/*
 * Shows the helper's banner view when an ad loads and hides it when loading fails; the other ad
 * events are received but do nothing.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {

    public final ConsentHelper helper;
    public BannerAdListener(ConsentHelper consentHelper) {
        helper = consentHelper;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("Ad load error", adError.toString());
        // The view is set to gone rather than invisible, so a failed banner takes up no layout
        // space.
        helper.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdLoaded() {
        helper.adView.setVisibility(View.VISIBLE);
        Log.d("Ad load success", "Success");
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }
}
