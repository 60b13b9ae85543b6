/* Stand-in for kotlin.text.StringsKt under its shortened name. */
package g.q;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    /** trimIndent */
    public static String i(String text) {
        return StringsKt.trimIndent(text);
    }
}
