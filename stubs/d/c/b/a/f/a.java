/* Stand-in for the colour-picker library's colour helpers, under their shortened names. */
package d.c.b.a.f;

public final class a {
    private a() {
    }

    /** formatColor: "#rrggbb" */
    public static String a(int color) {
        return String.format("#%06x", 0xFFFFFF & color);
    }
}
