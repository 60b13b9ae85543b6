/*
 * Stand-in for the colour-picker library's colour listener: it hands the picked colour and its hex text to the app's function.
 */
package com.github.dhaval2404.colorpicker.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorListener {
    private final Function2<Integer, String, Unit> listener;

    public ColorListener(Function2<Integer, String, Unit> listener) {
        this.listener = listener;
    }

    public void onColorSelected(int color, String colorHex) {
        listener.invoke(color, colorHex);
    }
}
