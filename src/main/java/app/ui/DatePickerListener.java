/*
 * Handles the confirm button of a Material date picker: it writes the picked day into a text view
 * and stores the Date parsed back from that text in a shared holder, which SaveAttendanceListener
 * later reads. Failures, including a ParseException from the parse, leave the method unchanged and
 * undeclared.
 */
package app.ui;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.MiscUtilKt;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DatePickerListener implements MaterialPickerOnPositiveButtonClickListener {
    public final SimpleDateFormat dateFormat;
    public final MaterialDatePicker datePicker;
    public final TextView dateText;
    public final Ref.ObjectRef attendanceDate;

    public DatePickerListener(SimpleDateFormat dateFormat,MaterialDatePicker datePicker,TextView dateText,Ref.ObjectRef attendanceDate) {
        this.dateFormat = dateFormat;
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.attendanceDate = attendanceDate;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        try {
            Intrinsics.checkNotNullParameter(dateFormat,"$sdf");
            Intrinsics.checkNotNullParameter(datePicker,"$datePicker");
            Intrinsics.checkNotNullParameter(dateText,"$dateText");
            Intrinsics.checkNotNullParameter(attendanceDate,"$attendanceDate");
            // The callback's selection argument is not used; the selection is read from the picker
            // instead and taken as epoch milliseconds.
            Date date = new Date(((Number)datePicker.getSelection()).longValue());
            dateText.setText(MiscUtilKt.formatPickedDay(dateFormat, date.getTime()));
            // Parsing the shown text back through dateFormat, instead of keeping the picked
            // instant, makes the stored Date match what the text shows, at the precision the
            // format keeps.
            attendanceDate.element = dateFormat.parse(dateText.getText().toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring it, so a ParseException leaves this method as it is.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
