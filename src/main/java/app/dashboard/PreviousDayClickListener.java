/*
 * Steps the attendance date in the owning ProjectEmployeesFragment back one day on click, stopping
 * once the shown date formats the same as the project's start date. The field text is parsed,
 * reformatted and compared as strings, and any error is rethrown through sneakyThrow without
 * wrapping.
 */
package app.dashboard;

import android.view.View;

import app.model.Project;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousDayClickListener implements View.OnClickListener {
    public final SimpleDateFormat dateFormat;
    public final ProjectEmployeesFragment owner;

    public PreviousDayClickListener(SimpleDateFormat dateFormat, ProjectEmployeesFragment owner) {
        this.dateFormat = dateFormat;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        try {
            Date attdanceDate = dateFormat.parse(owner.getAttendanceDateText().getText().toString());
            String attDate = dateFormat.format(attdanceDate);
            Project pro = owner.getProject();
            Intrinsics.checkNotNull(pro);
            Date sDate = pro.getStartDate();
            // A null project or start date makes checkNotNull throw a NullPointerException before
            // the field changes.
            Intrinsics.checkNotNull(sDate);
            String startDate = dateFormat.format(Long.valueOf(sDate.getTime()));
            // Only the fields in the date pattern decide whether the start has been reached, since
            // both sides are formatted strings.
            if (!Intrinsics.areEqual(attDate, startDate)) {
                // One millisecond before midnight falls on the previous day
                Long time = attdanceDate == null ? null : Long.valueOf(attdanceDate.getTime() - (long) 1);
                // format accepts a Number and reads it as milliseconds since the epoch.
                String dateToPut = dateFormat.format(time).toString();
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
