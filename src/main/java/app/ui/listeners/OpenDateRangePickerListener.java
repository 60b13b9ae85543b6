package app.ui.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.talretix.projectmanager.ui.AddEditProject;

/**
 * On click, opens a date range picker titled "Select dates". The chosen range is written into the
 * activity's startDate and endDate fields.
 */
public final class OpenDateRangePickerListener implements View.OnClickListener {

    public final AddEditProject activity;

    public OpenDateRangePickerListener(AddEditProject activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AddEditProject activity = this.activity;

        final TextInputEditText startDate = activity.startDate;
        final TextInputEditText endDate = activity.endDate;

        // Make Material Date Picker
        d.d.b.d.n.c0 selector = new d.d.b.d.n.c0();
        d.d.b.d.n.s.d_2 builder = new d.d.b.d.n.s.d_2<>(selector);
        builder.d_4 = "Select dates";
        builder.c = 0;
        // Preselect the range from the start of this month to today.
        Long monthStart = d.d.b.d.n.w.h().r;
        Long today = d.d.b.d.n.s.L0();
        builder.e = new c.i.i.b_2<>(monthStart, today);
        d.d.b.d.n.s dateRangePicker = builder.a();

        dateRangePicker.F0(activity.v(), dateRangePicker.toString());

        LogCancelListener cancelListener = LogCancelListener.INSTANCE;
        dateRangePicker.y0.add(cancelListener);
        DatePickerNegativeListener negativeListener = DatePickerNegativeListener.INSTANCE;
        dateRangePicker.x0.add(negativeListener);
        // A new selection listener is bound to this picker and to the activity's current fields
        // each time the button is clicked.
        DateRangeSelectionListener selectionListener = new DateRangeSelectionListener(dateRangePicker, startDate, endDate);
        dateRangePicker.w0.add(selectionListener);
    }
}
