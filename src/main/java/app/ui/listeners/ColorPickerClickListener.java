/*
 * Opens a color picker bottom sheet on the note edit screen when clicked. The sheet starts on the
 * activity's current selectedColor and offers the hex colors in the noteColorHex resource array.
 * It reports the chosen color through a NoteColorSelectListener built on the same activity. The
 * sheet's settings travel in an argument Bundle under fixed keys; only the color and dismiss
 * listeners are set directly on its fields.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditNote;

import java.util.ArrayList;
import java.util.List;

import app.util.MiscUtilKt;

import androidx.fragment.app.FragmentManager;

import com.github.dhaval2404.colorpicker.MaterialColorPickerBottomSheet;
import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.github.dhaval2404.colorpicker.model.ColorSwatch;
import com.github.dhaval2404.colorpicker.util.ColorUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final AddEditNote activity;

    public ColorPickerClickListener(AddEditNote addEditNote) {
        activity = addEditNote;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ColorShape type = ColorShape.CIRCLE;
        ColorSwatch swatch = ColorSwatch._300;
        // Read once per click, so the sheet opens on whatever color the activity holds at that
        // moment.
        int selectedColor = activity.selectedColor;
        Intrinsics.checkParameterIsNotNull(activity, "context");
        String title = activity.getString(R.string.material_dialog_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.material_dialog_title)");
        String positiveButton = activity.getString(R.string.material_dialog_positive_button);
        Intrinsics.checkExpressionValueIsNotNull(positiveButton, "context.getString(R.stri\u2026l_dialog_positive_button)");
        String negativeButton = activity.getString(R.string.material_dialog_negative_button);
        Intrinsics.checkExpressionValueIsNotNull(negativeButton, "context.getString(R.stri\u2026l_dialog_negative_button)");
        Intrinsics.checkParameterIsNotNull("Choose Color", "title");
        Intrinsics.checkParameterIsNotNull(type, "colorShape");
        Intrinsics.checkParameterIsNotNull(swatch, "colorSwatch");
        // formatColor turns the int color into the hex text passed below as the default color.
        String colorHex = ColorUtil.formatColor(selectedColor);
        // Each entry is passed to the sheet as a color string. An empty array gives the sheet an
        // empty color list.
        String[] stringArray = activity.getResources().getStringArray(R.array.noteColorHex);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.noteColorHex)");
        Intrinsics.checkParameterIsNotNull(stringArray, "colors");
        Intrinsics.checkNotNullParameter(stringArray, "$this$toList");
        // The list is built by array size: an empty array gives the empty list, one entry gives a
        // singleton list, and more entries go into an ArrayList over the array.
        List colorsList = stringArray.length != 0 ? stringArray.length != 1 ? new ArrayList<>(MiscUtilKt.asList(stringArray)) : MiscUtilKt.listOf(stringArray[0]) : CollectionsKt.emptyList();
        NoteColorSelectListener listener = new NoteColorSelectListener(activity);
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // The chosen color reaches the activity only through this wrapper around
        // NoteColorSelectListener.
        ColorListener colorDialogListener = new ColorListener(listener);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Bundle arguments = new Bundle();
        arguments.putString("extra.title", "Choose Color");
        arguments.putString("extra.positive_Button", positiveButton);
        arguments.putString("extra.negative_button", negativeButton);
        arguments.putString("extra.default_color", colorHex);
        arguments.putParcelable("extra.color_swatch", swatch);
        arguments.putParcelable("extra.color_shape", type);
        arguments.putBoolean("extra.is_tick_color_per_card", true);
        // putStringArrayList needs an ArrayList, so the list is copied into one. Before the copy
        // it may be an immutable empty or singleton list.
        arguments.putStringArrayList("extra.colors", new ArrayList<>(colorsList));
        MaterialColorPickerBottomSheet colorDialog = new MaterialColorPickerBottomSheet();
        colorDialog.setArguments(arguments);
        // Set after setArguments and before show, so the listener is in place before the sheet can
        // report a pick. No dismiss listener is used.
        colorDialog.colorListener = colorDialogListener;
        colorDialog.dismissListener = null;
        colorDialog.show(fragmentManager, "");
    }
}
