/*
 * Handles the positive button of a Material date picker. The picked day is formatted into a text
 * view, then that text is parsed back with the same formatter into a date holder, so the view and
 * the stored date stay in step. Both targets are shared reference cells, so the caller sees the
 * new values after the click.
 */
package app.ui;

import android.widget.TextView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.util.MiscUtilKt;

import kotlin.jvm.internal.Ref;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final SimpleDateFormat sdf;
    public final MaterialDatePicker datePicker;
    public final Ref.ObjectRef dateText;
    public final Ref.ObjectRef attendanceDate;

    public DateSelectionListener(SimpleDateFormat sdf, MaterialDatePicker datePicker, Ref.ObjectRef dateText, Ref.ObjectRef attendanceDate) {
        this.sdf = sdf;
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.attendanceDate = attendanceDate;
    }

    @Override
    public final void onPositiveButtonClick(Long selection) {
        // The value is read from the picker itself rather than the callback argument, and is cast
        // to Number before formatting.
        Object picked = datePicker.getSelection();
        String format = MiscUtilKt.formatPickedDay(sdf, ((Number) picked).longValue());
        ((TextView) dateText.element).setText(format);
        try {
            // Parsing the text just written means the stored date keeps only what the formatter's
            // pattern keeps.
            attendanceDate.element = sdf.parse(((TextView) dateText.element).getText().toString());
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast does nothing and the original checked
        // exception propagates. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
