/*
 * Opens a single-date picker for choosing an attendance day inside the fragment's project. The
 * picker is bounded from the project's start date to one day past its end date, preselects a day
 * derived from the date already shown in the attendance field, and hands a UTC dd-MM-yyyy
 * formatter to DatePickedListener, which writes the picked day back into that field.
 */
package app.dashboard;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeClickListener implements View.OnClickListener {
    public final ProjectEmployeesFragment fragment;
    public final SimpleDateFormat dateFormat;

    public DateRangeClickListener(ProjectEmployeesFragment fragment, SimpleDateFormat dateFormat) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dateFormat, "$sdf");
        // Both project dates must be set: a null start fails the checkNotNull below and a null end
        // fails Calendar.setTime.
        Date start = fragment.getProject().getStartDate();
        Date end = fragment.getProject().getEndDate();
        Date atcDate;
        try {
            // Text that does not match dateFormat raises ParseException, which sneakyThrow
            // rethrows unchecked, so the click fails instead of opening the picker.
            atcDate = dateFormat.parse(fragment.getAttendanceDateText().getText().toString());
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
        SimpleDateFormat utcFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // The picker gives UTC midnight of the picked day, so utcFormat reads the day in UTC.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar c = Calendar.getInstance();
        c.setTime(end);
        // The upper bound sits one day after the end date at the same time of day, e.g. an end on
        // day 10 gives a bound on day 11.
        c.add(Calendar.DATE, 1);  // number of days to add

        CalendarConstraints.Builder constraintsBuilderRange = new CalendarConstraints.Builder();
        Intrinsics.checkNotNull(start);
        DateValidatorPointForward dateValidatorMin = DateValidatorPointForward.from(start.getTime());
        Intrinsics.checkNotNullExpressionValue(dateValidatorMin, "from(start!!.time)");
        DateValidatorPointBackward dateValidatorMax = DateValidatorPointBackward.before(c.getTimeInMillis());
        Intrinsics.checkNotNullExpressionValue(dateValidatorMax, "before(c.timeInMillis)");
        ArrayList<CalendarConstraints.DateValidator> listValidators = new ArrayList<>();
        listValidators.add(dateValidatorMin);
        listValidators.add(dateValidatorMax);
        // allOf makes a day selectable only when both validators accept it, so days before the
        // start and days past the bound are disabled.
        CalendarConstraints.DateValidator validators = CompositeDateValidator.allOf(listValidators);
        Intrinsics.checkNotNullExpressionValue(validators, "allOf(listValidators)");

        constraintsBuilderRange.setValidator(validators);
        Calendar cal = Calendar.getInstance();
        cal.setTime(atcDate);
        // The preselected day is the shown attendance date plus one day in the default time zone,
        // e.g. a shown day 5 parsed at local midnight becomes local midnight of day 6.
        cal.add(Calendar.DATE, 1);  // number of days to add
        MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
        datePickerBuilder.setTitleText("Select date");
        datePickerBuilder.setCalendarConstraints(constraintsBuilderRange.build());
        datePickerBuilder.setSelection(cal.getTimeInMillis());
        MaterialDatePicker<Long> datePicker = datePickerBuilder.build();

        Intrinsics.checkNotNullExpressionValue(datePicker, "datePicker()\n            .setTitleText(\"Select date\")\n            .setCalendarConstraints(constraintsBuilderRange.build())\n            .setSelection(cal.timeInMillis)\n            .build()");
        datePicker.show(fragment.requireActivity().getSupportFragmentManager(), "tag");
        // The listener is attached after show; it is still in place before any button press, since
        // presses are handled on the main thread after onClick returns.
        datePicker.addOnPositiveButtonClickListener(new DatePickedListener(fragment, utcFormat, datePicker));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged;
        // the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
