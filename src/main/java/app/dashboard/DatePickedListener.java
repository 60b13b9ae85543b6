package app.dashboard;

import java.text.SimpleDateFormat;

/**
 * Called with the picker's selection, which it ignores. It reads the date from datePicker instead
 * and writes it into the attendance field.
 */
public final class DatePickedListener implements d.d.b.d.n.u {
    public final ProjectEmployeesFragment fragment;
    public final SimpleDateFormat dateFormat;
    public final d.d.b.d.n.s datePicker;

    public DatePickedListener(ProjectEmployeesFragment fragment, SimpleDateFormat dateFormat, d.d.b.d.n.s datePicker) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
        this.datePicker = datePicker;
    }

    @Override
    public final void a(Object selection) {
        g.l.b.d_2.e(fragment, "this$0");
        g.l.b.d_2.e(dateFormat, "$sdf");
        g.l.b.d_2.e(datePicker, "$datePicker");
        // The text is produced by dateFormat, so later parsing of the field must use the same
        // pattern.
        fragment.getAttendanceDateText().setText(dateFormat.format(datePicker.H0()));
    }
}
