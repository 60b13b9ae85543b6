/* Plain stand-in for a Google Mobile Ads internal, under its shortened name: only the decompiled fragment kn0 touches it. */
package d.d.b.c.a.x;

import android.content.Context;

import d.d.b.c.e.a.f40;
import d.d.b.c.e.a.ze0;

public class u {
    public static final u B = new u();

    public final Loaders p = new Loaders();

    public static class Loaders {
        public f40 a(Context context, ze0 versionInfo) {
            return new f40();
        }
    }
}
