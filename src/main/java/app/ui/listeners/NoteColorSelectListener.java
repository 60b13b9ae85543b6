/*
 * Callback that receives a picked color as an int plus its hex string and applies the int to the
 * note screen. Both color views are tinted and the value is stored as the note's selectedColor;
 * the hex string is only checked for null.
 */
package app.ui.listeners;

import com.talretix.projectmanager.ui.AddEditNote;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteColorSelectListener extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final AddEditNote note;

    public NoteColorSelectListener(AddEditNote note) {
        // 2 is the function's arity, matching the two arguments of invoke.
        super(2);
        this.note = note;
    }

    @Override
    public Unit invoke(Integer colorValue, String colorHex) {
        int color = ((Number)colorValue).intValue();
        String colorHexCode = (String)colorHex;
        Intrinsics.checkNotNullParameter(colorHexCode, "colorHex");
        note.getColorView1().getBackground().setTint(color);
        note.getColorView2().getBackground().setTint(color);
        note.selectedColor = color;
        return Unit.INSTANCE;
    }
}
