/* Stand-in for kotlinx.coroutines.internal.SystemPropsKt under its shortened name. */
package h.a.v;

public final class f_2 {
    /** AVAILABLE_PROCESSORS */
    public static final int a = Runtime.getRuntime().availableProcessors();

    private f_2() {
    }
}
