/* Plain stand-in for a Google Mobile Ads internal, under its shortened name: only the decompiled fragment kn0-kn3 touches it. */
package d.d.b.c.e.a;

import android.content.Context;

public class oa0 implements pa0 {
    public oa0(Context context, j40<?, ?> request) {
    }
}
