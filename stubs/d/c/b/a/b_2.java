/*
 * Stand-in for the colour-picker library's colour listener, under the shortened name the app uses:
 * it hands the picked colour and its hex text to the app's function.
 */
package d.c.b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b_2 {
    private final Function2<Integer, String, Unit> listener;

    public b_2(Function2<Integer, String, Unit> listener) {
        this.listener = listener;
    }

    public void onColorSelected(int color, String colorHex) {
        listener.invoke(color, colorHex);
    }
}
