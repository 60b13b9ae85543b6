/*
 * Fills a date text field with the day picked in a Material date picker, written as dd-MM-yyyy,
 * when the picker's positive button is pressed.
 */
package app.ui.listeners;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateSelectedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final MaterialDatePicker datePicker;
    public final TextInputEditText dateTextView;

    public DateSelectedListener(MaterialDatePicker datePicker, TextInputEditText dateTextView) {
        this.datePicker = datePicker;
        this.dateTextView = dateTextView;
    }

    @Override
    public void onPositiveButtonClick(Object obj) {
        // The argument is cast to Long, but the text comes from the picker's own selection read
        // below. Both hold the picked day in milliseconds since the epoch.
        Long selection = (Long) obj;
        Intrinsics.checkNotNullParameter(datePicker, "$datePicker");
        Intrinsics.checkNotNullParameter(dateTextView, "$dateTextView");
        Locale locale = Locale.ENGLISH;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", locale);
        // The picker gives UTC midnight of the picked day, so the day is read in UTC.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Object pickedSelection = datePicker.getSelection();
        Intrinsics.checkNotNull(pickedSelection);
        Intrinsics.checkNotNullExpressionValue(pickedSelection, "datePicker.selection!!");
        // A formatter in the default zone could show the previous day in zones west of UTC,
        // because the value is midnight UTC.
        dateTextView.setText(simpleDateFormat.format(new Date(((Number) pickedSelection).longValue())));
    }
}
