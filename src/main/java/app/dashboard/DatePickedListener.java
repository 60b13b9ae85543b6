/*
 * Positive-button handler for the attendance date picker: it formats the chosen day with the given
 * format and writes it into the fragment's attendance date field, where DateRangeClickListener
 * reads it to seed the next picker.
 */
package app.dashboard;

import java.text.SimpleDateFormat;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final ProjectEmployeesFragment fragment;
    public final SimpleDateFormat dateFormat;
    public final MaterialDatePicker datePicker;

    public DatePickedListener(ProjectEmployeesFragment fragment, SimpleDateFormat dateFormat, MaterialDatePicker datePicker) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
        this.datePicker = datePicker;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dateFormat, "$sdf");
        Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
        // The value comes from the picker rather than the callback argument; for a single-date
        // picker both are the same epoch-millisecond selection.
        fragment.getAttendanceDateText().setText(dateFormat.format(datePicker.getSelection()));
    }
}
