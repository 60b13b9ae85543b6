/*
 * Opens a Material range picker on click, with this month up to today preselected. It wires the
 * picker's cancel, negative and positive callbacks, and the positive one writes a confirmed range
 * into the activity's start and end fields through DateRangeSelectionListener.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.talretix.projectmanager.ui.AddEditProject;

import androidx.core.util.Pair;

public final class OpenDateRangePickerListener implements View.OnClickListener {

    public final AddEditProject activity;

    public OpenDateRangePickerListener(AddEditProject activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        // The fields are read from the activity on each click, so every new picker writes into
        // whichever fields the activity holds at that moment.
        final TextInputEditText startDate = activity.startDate;
        final TextInputEditText endDate = activity.endDate;

        // Make Material Date Picker
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setTitleText("Select dates");
        // Preselect the range from the start of this month to today.
        Long monthStart = MaterialDatePicker.thisMonthInUtcMilliseconds();
        Long today = MaterialDatePicker.todayInUtcMilliseconds();
        builder.setSelection(new Pair<>(monthStart, today));
        MaterialDatePicker<Pair<Long, Long>> dateRangePicker = builder.build();

        // The picker's own toString serves as the fragment tag, and every click builds and shows a
        // fresh picker.
        dateRangePicker.show(activity.getSupportFragmentManager(), dateRangePicker.toString());

        LogCancelListener cancelListener = LogCancelListener.INSTANCE;
        dateRangePicker.addOnCancelListener(cancelListener);
        DatePickerNegativeListener negativeListener = DatePickerNegativeListener.INSTANCE;
        dateRangePicker.addOnNegativeButtonClickListener(negativeListener);
        // The selection listener gets this picker so it can log the picker's header text.
        DateRangeSelectionListener selectionListener = new DateRangeSelectionListener(dateRangePicker, startDate, endDate);
        dateRangePicker.addOnPositiveButtonClickListener(selectionListener);
    }
}
