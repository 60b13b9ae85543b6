/*
 * Turns a confirmed range selection into two dd-MM-yyyy strings and writes them into the start and
 * end fields. The picker is held only so its header text can be logged beside the raw epoch
 * values.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import androidx.core.util.Pair;

public final class DateRangeSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final MaterialDatePicker picker;
    public final TextInputEditText startDate;
    public final TextInputEditText endDate;

    public DateRangeSelectionListener(MaterialDatePicker picker, TextInputEditText startDate, TextInputEditText endDate) {
        this.picker = picker;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onPositiveButtonClick(Object o) {
        // The selection is a Pair of epoch milliseconds, first the range start and second its end.
        // Both are checked and formatted before either field is set, so a null end throws with
        // both fields unchanged.
        Pair selection = (Pair) o;
        Log.d("DatePicker Activity", "Date String = " + picker.getHeaderText() + "::  Date epoch values::" + selection.first + ":: to :: " + selection.second);
        // A new formatter is built on each click, because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // The picker gives UTC midnights of the picked days, so the days are read in UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Object sDate = selection.first;
        Objects.requireNonNull(sDate);
        String sdfmDate = sdf.format(new Date(((Number) sDate).longValue()));
        Object eDate = selection.second;
        Objects.requireNonNull(eDate);
        String eDateText = sdf.format(new Date(((Number) eDate).longValue()));
        startDate.setText(sdfmDate);
        endDate.setText(eDateText);
    }
}
