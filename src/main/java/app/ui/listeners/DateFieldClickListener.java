/*
 * Opens a date picker for a text field on each click, preselected to today in UTC milliseconds.
 * Unlike the attendance picker, it sets no date limits. Shared single instances handle cancel and
 * the negative button. A new DateSelectedListener, which holds this picker and the field, handles
 * confirmation.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

/**
 * Opens a material date picker and delivers the picked date to
 * [DateSelectedListener]. Cancel and negative-button listeners are
 * added as well.
 */
public final class DateFieldClickListener implements View.OnClickListener {
    private final ProjectDetailsActivity activity;
    private final TextInputEditText dateTextView;

    public DateFieldClickListener(ProjectDetailsActivity activity,
                                  TextInputEditText dateTextView) {
        this.activity = activity;
        this.dateTextView = dateTextView;
    }

    @Override
    public final void onClick(View view) {

        // Material Date picker
        final MaterialDatePicker<Long> picker = MaterialDatePicker.Builder
                .datePicker()
                .setTitleText("Select date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build();
        // Show the date picker
        FragmentManager fm = activity.getSupportFragmentManager();
        picker.show(fm, "DatePicker");

        picker.addOnCancelListener(DatePickerCancelListener.INSTANCE);
        picker.addOnNegativeButtonClickListener(ProjectDetailsDatePickerNegativeListener.INSTANCE);
        final DateSelectedListener dateListener = new DateSelectedListener(picker, dateTextView);

        // The confirm listener is created per click because it keeps this particular picker and
        // field. The cancel and negative listeners are reused as single instances.
        picker.addOnPositiveButtonClickListener(dateListener);
    }
}
