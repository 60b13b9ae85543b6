package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditNote;

import java.util.ArrayList;
import java.util.List;

import app.util.MiscUtilKt;

import androidx.fragment.app.FragmentManager;

/**
 * Opens a circle-shaped color dialog. It starts on the note's current color and offers the colors
 * from noteColorHex.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final AddEditNote activity;

    public ColorPickerClickListener(AddEditNote addEditNote) {
        activity = addEditNote;
    }

    @Override
    public void onClick(View v) {
        AddEditNote notes = activity;
        int i = AddEditNote.UNSET_VALUE;
        g.l.b.d_2.e(notes, "this$0");
        d.c.b.a.e.a type = d.c.b.a.e.a.CIRCLE;
        d.c.b.a.e.b_2 swatch = d.c.b.a.e.b_2._300;
        int selectedColor = notes.selectedColor;
        g.l.b.d_2.f(notes, "context");
        String title = notes.getString(R.string.material_dialog_title);
        g.l.b.d_2.b(title, "context.getString(R.string.material_dialog_title)");
        String positiveButton = notes.getString(R.string.material_dialog_positive_button);
        g.l.b.d_2.b(positiveButton, "context.getString(R.stri\u2026l_dialog_positive_button)");
        String negativeButton = notes.getString(R.string.material_dialog_negative_button);
        g.l.b.d_2.b(negativeButton, "context.getString(R.stri\u2026l_dialog_negative_button)");
        g.l.b.d_2.f("Choose Color", "title");
        g.l.b.d_2.f(type, "colorShape");
        g.l.b.d_2.f(swatch, "colorSwatch");
        String colorHex = d.c.b.a.f.a.a(selectedColor);
        String[] stringArray = notes.getResources().getStringArray(R.array.noteColorHex);
        g.l.b.d_2.d(stringArray, "resources.getStringArray(R.array.noteColorHex)");
        g.l.b.d_2.f(stringArray, "colors");
        g.l.b.d_2.e(stringArray, "$this$toList");
        // The list is built by array size: an empty array gives g.i.e_2.m, one entry gives a
        // singleton list, and more entries go into an ArrayList over the array.
        List colorsList = stringArray.length != 0 ? stringArray.length != 1 ? new ArrayList<>(new g.i.a<>(stringArray, false)) : MiscUtilKt.listOf(stringArray[0]) : g.i.e_2.m;
        NoteColorSelectListener listener = new NoteColorSelectListener(notes);
        g.l.b.d_2.f(listener, "listener");
        d.c.b.a.b_2 colorDialogListener = new d.c.b.a.b_2(listener);
        FragmentManager fragmentManager = notes.getSupportFragmentManager();
        g.l.b.d_2.d(fragmentManager, "supportFragmentManager");
        g.l.b.d_2.f(fragmentManager, "fragmentManager");
        g.l.b.d_2.f(fragmentManager, "fragmentManager");
        Bundle arguments = new Bundle();
        // The title in the bundle is the literal "Choose Color", not the string resource read
        // above.
        arguments.putString("extra.title", "Choose Color");
        arguments.putString("extra.positive_Button", positiveButton);
        arguments.putString("extra.negative_button", negativeButton);
        arguments.putString("extra.default_color", colorHex);
        arguments.putParcelable("extra.color_swatch", swatch);
        arguments.putParcelable("extra.color_shape", type);
        arguments.putBoolean("extra.is_tick_color_per_card", true);
        // putStringArrayList needs an ArrayList, so the list is wrapped again whatever type was
        // built above.
        arguments.putStringArrayList("extra.colors", new ArrayList<>(colorsList));
        d.c.b.a.a colorDialog = new d.c.b.a.a();
        colorDialog.setArguments(arguments);
        // The picked color goes to a NoteColorSelectListener bound to this activity.
        colorDialog.z0 = colorDialogListener;
        colorDialog.A0 = null;
        // Shown through the activity's fragment manager with an empty tag.
        colorDialog.show(fragmentManager, "");
    }
}
