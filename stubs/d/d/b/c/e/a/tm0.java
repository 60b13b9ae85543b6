/* Plain stand-in for a Google Mobile Ads internal, under its shortened name: only the decompiled fragment kn0-kn3 touches it. */
package d.d.b.c.e.a;

import android.content.Context;

public class tm0 implements n93<Context> {
    private final Context context;

    public tm0(Context context) {
        this.context = context;
    }

    public Context b() {
        return context;
    }
}
