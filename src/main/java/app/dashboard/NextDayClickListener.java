/*
 * Moves the date shown in the owning ProjectEmployeesFragment's attendance field forward one day
 * on click, unless it already equals the project's end date. The field text is parsed and both
 * dates are formatted with the same SimpleDateFormat, so the stop is decided at the pattern's
 * precision. Any error, checked or not, leaves through sneakyThrow unwrapped.
 */
package app.dashboard;

import android.view.View;

import app.model.Project;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/*
Goes to the next day in the project and loads the attendance for that day
 */
public final class NextDayClickListener implements View.OnClickListener {
    public final SimpleDateFormat dateFormat;
    public final ProjectEmployeesFragment owner;

    public NextDayClickListener(SimpleDateFormat dateFormat, ProjectEmployeesFragment owner) {
        this.dateFormat = dateFormat;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        try {
            Date attdanceDate = dateFormat.parse(owner.getAttendanceDateText().getText().toString());
            String attDate = dateFormat.format(attdanceDate);
            Project pro = owner.getProject();
            Date endDate = pro.getEndDate();
            // A null end date makes checkNotNull throw a NullPointerException here, before the
            // field is touched.
            Intrinsics.checkNotNull(endDate);
            String endate = dateFormat.format(Long.valueOf(endDate.getTime()));

            // Both sides are compared as formatted strings, so a time of day the pattern leaves
            // out cannot keep the end date from matching.
            if (!Intrinsics.areEqual(attDate, endate)) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(attdanceDate);
                // Calendar.add rolls months and years over, so the last day of a month becomes the
                // first day of the next.
                cal.add(Calendar.DATE, 1);
                String dateToPut = dateFormat.format(cal.getTime());
                owner.getAttendanceDateText().setText(dateToPut);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows any exception, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
