/* Stand-in for kotlin.internal.PlatformImplementations under its shortened name. */
package g.k;

import kotlin.ExceptionsKt;

public final class b_2 {
    public static final b_2 a = new b_2();

    /** addSuppressed */
    public void a(Throwable cause, Throwable exception) {
        ExceptionsKt.addSuppressed(cause, exception);
    }
}
