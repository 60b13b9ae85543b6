package app.ui.listeners;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the picker's selection in dateText using format, then stores the parsed text in
 * attendanceDate.m.
 */
public final class DateSelectionListener implements d.d.b.d.n.u {
    public final SimpleDateFormat format;
    public final d.d.b.d.n.s datePicker;
    public final TextView dateText;
    public final g.l.b.g_2 attendanceDate;

    public DateSelectionListener(SimpleDateFormat sdf, d.d.b.d.n.s datePicker, TextView dateText, g.l.b.g_2 attendanceDate) {
        this.format = sdf;
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.attendanceDate = attendanceDate;
    }

    @Override
    public final void a(Object o) {
        try {
            SimpleDateFormat sdf = format;
            d.d.b.d.n.s datePicker = this.datePicker;
            TextView dateText = this.dateText;
            g.l.b.g_2 attendanceDate = this.attendanceDate;
            long time = ((Number) datePicker.H0()).longValue();
            dateText.setText(sdf.format(new Date(time)));

            // The displayed text is parsed instead of reusing time, so m keeps only what the
            // pattern shows and matches dateText exactly.
            attendanceDate.m = sdf.parse(dateText.getText().toString());
        } catch (Throwable thrown) {
            // a() cannot declare ParseException, so it is rethrown as is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
