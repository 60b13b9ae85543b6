/*
 * Supplies a pa0 by taking a Context from the injected provider, fetching a loader from
 * services.p, and wrapping a sdk-constants j40 request with that context in an oa0.
 */
package d.d.b.c.e.a;

import android.content.Context;

public final class kn0 implements d93<pa0> {
    public final n93<Context> a;

    public kn0(n93<Context> contextProvider) {
        this.a = contextProvider;
    }

    @Override
    public final pa0 a() {
        Context context = ((tm0) this.a).b();
        d.d.b.c.a.x.u services = d.d.b.c.a.x.u.B;
        f40 first = services.p.a(context, ze0.L());
        b40 converter = c40.b;
        t30 firstLoader = first.a;
        f40 second = services.p.a(context, ze0.L());
        // The same converter c40.b is passed for both converter slots of the request.
        j40 request = new j40<>(second.a, "google.afma.sdkConstants.getSdkConstants", converter, converter);
        return new oa0(context, request);
    }
}
