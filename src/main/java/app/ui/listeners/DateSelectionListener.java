/*
 * On confirm, reads the picker's current selection rather than the callback argument and shows it
 * through MiscUtilKt.formatPickedDay with the shared format. It then parses the shown text back,
 * so the stored date is the day the user sees, read by that same format.
 */
package app.ui.listeners;

import android.widget.TextView;

import java.text.SimpleDateFormat;

import app.util.MiscUtilKt;

import kotlin.jvm.internal.Ref;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/**
 * Shows the picker's selection in dateText using format, then stores the parsed text in
 * attendanceDate.element.
 */
public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final SimpleDateFormat format;
    public final MaterialDatePicker datePicker;
    public final TextView dateText;
    /**
     * A Kotlin mutable box, so the code that created it sees the parsed date in element once the
     * dialog is confirmed.
     */
    public final Ref.ObjectRef attendanceDate;

    public DateSelectionListener(SimpleDateFormat sdf, MaterialDatePicker datePicker, TextView dateText, Ref.ObjectRef attendanceDate) {
        this.format = sdf;
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.attendanceDate = attendanceDate;
    }

    @Override
    public final void onPositiveButtonClick(Object o) {
        try {
            // The selection is read from the picker and cast to Number, so a picker with no
            // selection fails here before the text changes.
            long time = ((Number) datePicker.getSelection()).longValue();
            dateText.setText(MiscUtilKt.formatPickedDay(format, time));

            attendanceDate.element = format.parse(dateText.getText().toString());
        } catch (Throwable thrown) {
            // A failure after setText leaves dateText updated but attendanceDate unchanged, and
            // the throwable, even a checked ParseException, leaves the callback unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
