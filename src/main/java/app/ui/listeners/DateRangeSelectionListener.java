package app.ui.listeners;

import android.util.Log;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Fills the start and end fields with a chosen range, formatted as dd-MM-yyyy.
 */
public final class DateRangeSelectionListener implements d.d.b.d.n.u {
    public final d.d.b.d.n.s picker;
    public final TextInputEditText startDate;
    public final TextInputEditText endDate;

    public DateRangeSelectionListener(d.d.b.d.n.s picker, TextInputEditText startDate, TextInputEditText endDate) {
        this.picker = picker;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void a(Object o) {
        d.d.b.d.n.s picker = this.picker;
        EditText startDate = this.startDate;
        EditText endDate = this.endDate;
        c.i.i.b_2 selection = (c.i.i.b_2) o;
        // This line only logs. The field values come from the selection below.
        Log.d("DatePicker Activity", "Date String = " + picker.B0.i(picker.i()) + "::  Date epoch values::" + selection.a_4 + ":: to :: " + selection.b);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Object sDate = selection.a_4;
        // Both ends must be set. A null end throws here, before either field is changed, so the
        // fields are never left half-updated.
        Objects.requireNonNull(sDate);
        String sdfmDate = sdf.format(new Date(((Number) sDate).longValue()));
        Object eDate = selection.b;
        Objects.requireNonNull(eDate);
        String eDateText = sdf.format(new Date(((Number) eDate).longValue()));
        startDate.setText(sdfmDate);
        endDate.setText(eDateText);
    }
}
