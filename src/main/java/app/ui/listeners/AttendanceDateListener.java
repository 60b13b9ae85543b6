/*
 * Lets the user change the attendance date from the attendance dialog. Each click builds a fresh
 * date picker that allows only today and earlier days, preselects today and shows it. A
 * DateSelectionListener handles the confirm button. It is given the same format, text view and
 * date holder that the dialog owner passed in, so a confirmed date reaches whoever later reads the
 * shared holder.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Ref;

/**
 * Lets the user select the attendance date in the attendance dialog.
 * Only today and earlier days can be picked.
 */
public final class AttendanceDateListener implements View.OnClickListener {
    private final ProjectDetailsActivity activity;
    private final SimpleDateFormat dateFormat;
    private final TextView dateText;
    /**
     * This is a shared holder, not a copy. The dialog owner reads this same object when the user
     * submits, so a date written into it replaces the default there.
     */
    private final Ref.ObjectRef<Date> attendanceDate;

    public AttendanceDateListener(ProjectDetailsActivity activity,
                                  SimpleDateFormat dateFormat,
                                  TextView dateText,
                                  Ref.ObjectRef<Date> attendanceDate) {
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.dateText = dateText;
        this.attendanceDate = attendanceDate;
    }

    @Override
    public final void onClick(View view) {

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // Dates after the current moment are disabled, so a future day cannot be confirmed.
        constraintsBuilder.setValidator(DateValidatorPointBackward.now());
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText("Select date");
        builder.setCalendarConstraints(constraintsBuilder.build());
        // The preselection is today's midnight in UTC milliseconds, the unit the picker uses for
        // its Long selection.
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
        final MaterialDatePicker<Long> datePicker = builder.build();

        FragmentManager fm = activity.getSupportFragmentManager();
        datePicker.show(fm.beginTransaction(), "DatePicker");

        final DateSelectionListener listener = new DateSelectionListener(dateFormat, datePicker, dateText, attendanceDate);

        // Each click makes a new picker with its own listener, so listeners never accumulate on a
        // single picker.
        datePicker.addOnPositiveButtonClickListener(listener);
    }
}
