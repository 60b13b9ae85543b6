/* Stand-in for the colour-picker library's colour helpers. */
package com.github.dhaval2404.colorpicker.util;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** "#rrggbb" */
    public static String formatColor(int color) {
        return String.format("#%06x", 0xFFFFFF & color);
    }
}
