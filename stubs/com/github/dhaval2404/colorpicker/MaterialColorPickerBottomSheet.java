/*
 * Stand-in for the colour-picker library's picker sheet, as the app uses it: a small dialog that shows the colours of its "extra.colors" argument as round swatches, rings the
 * "extra.default_color" one, and hands a tapped colour to colorListener before
 * closing.
 */
package com.github.dhaval2404.colorpicker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.github.dhaval2404.colorpicker.listener.ColorListener;

import java.util.ArrayList;

/**
 * This stub is a plain DialogFragment showing an AlertDialog, whereas the library's picker is a
 * bottom-sheet dialog fragment.
 */
public class MaterialColorPickerBottomSheet extends DialogFragment {
    public ColorListener colorListener;
    /**
     * This stub never calls the dismiss listener and types it as Object, whereas the library's
     * sheet calls its dismiss listener when it closes.
     */
    public Object dismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        ArrayList<String> colors = arguments.getStringArrayList("extra.colors");
        String defaultColor = arguments.getString("extra.default_color");
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(requireContext());
        grid.setColumnCount(5);
        grid.setPadding(size / 4, size / 4, size / 4, size / 4);
        for (String hex : colors) {
            int color = Color.parseColor(hex);
            android.view.View swatch = new android.view.View(requireContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            if (hex.equalsIgnoreCase(defaultColor)) {
                circle.setStroke(size / 12, Color.DKGRAY);
            }
            swatch.setBackground(circle);
            swatch.setContentDescription(hex);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(swatch, params);
            swatch.setOnClickListener(view -> {
                if (colorListener != null) {
                    colorListener.onColorSelected(color, hex);
                }
                dismiss();
            });
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString("extra.title"))
                .setView(grid)
                .setNegativeButton(arguments.getString("extra.negative_button"), null)
                .create();
    }
}
