/*
 * Writes the day chosen in a Material date picker into a text field when the user confirms. The
 * formatter, picker and field are fixed at construction. On the positive button, the text comes
 * from the picker's current selection, read through getSelection, and not from the value the
 * callback receives; a shared helper formats it.
 */
package app.ui;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;

import app.util.MiscUtilKt;

public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long>
{
    public final SimpleDateFormat dateFormat;
    public final MaterialDatePicker<Long> datePicker;
    public final TextInputEditText dateTextView;

    public DatePickerSelectionListener(final SimpleDateFormat dateFormat,
                                       final MaterialDatePicker<Long> datePicker,
                                       final TextInputEditText dateTextView)
    {
        this.dateFormat = dateFormat;
        this.datePicker = datePicker;
        this.dateTextView = dateTextView;
    }

    @Override
    public final void onPositiveButtonClick(final Long s)
    {
        // The selection is epoch milliseconds at UTC midnight, and the day shown is the one picked.
        dateTextView.setText(MiscUtilKt.formatPickedDay(dateFormat, datePicker.getSelection()));
    }
}
