package app.ads;

import android.util.Log;
import android.view.View;

import d.d.b.c.a.k;

public class BannerAdListener extends d.d.b.c.a.c_2 {

    public final ConsentHelper helper;
    public BannerAdListener(ConsentHelper consentHelper) {
        helper = consentHelper;
    }

    @Override
    public void b() {

    }

    /**
     * A banner that fails to load is hidden.
     */
    @Override
    public void c(k adError) {
        Log.d("Ad load error", adError.toString());
        helper.adView.setVisibility(View.GONE);
    }

    @Override
    public void d() {

    }

    /**
     * The banner is made visible again only after a load succeeds.
     */
    @Override
    public void f() {
        helper.adView.setVisibility(View.VISIBLE);
        Log.d("Ad load success", "Success");
    }

    @Override
    public void g() {

    }

    @Override
    public void r() {

    }
}
