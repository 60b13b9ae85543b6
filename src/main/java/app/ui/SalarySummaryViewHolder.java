/*
 * Caches the views of a salary summary row: employee name, designation, and nine total fields
 * covering advance, bonus, salary and the counts for present, absent, half day, double, overtime
 * and paid leave. The constructor looks each one up by id in the row view, so an adapter can set
 * text on every bind without searching again. Each getter returns the same reference held in its
 * public field, so callers can use either form.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

/*
Holds the views of one row of the salary summary list
 */
public final class SalarySummaryViewHolder extends RecyclerView.ViewHolder {
    public TextView employeeNameView;
    public TextView designationView;

    /**
     * Totals are held as TextViews, so whatever computes them must format the numbers as text
     * before setting them here.
     */
    public TextView totalAdvanceView;
    public TextView totalBonusView;
    public TextView totalSalaryView;
    public TextView totalPresentView;
    public TextView totalAbsentView;
    public TextView totalHalfDayView;
    public TextView totalDoubleView;
    public TextView totalOverTimeView;
    public TextView totalPaidLeaveView;


    /**
     * findViewById returns null for any id missing from the inflated row layout, and that null
     * would then be stored in the field.
     */
    public SalarySummaryViewHolder(View v) {
        super(v);
        employeeNameView = (TextView) v.findViewById(R.id.rvl_ersl_name);
        designationView = (TextView) v.findViewById(R.id.rvl_ersl_designation);

        totalAdvanceView = (TextView) v.findViewById(R.id.rvl_ersl_totalAdvance);
        totalBonusView = (TextView) v.findViewById(R.id.rvl_ersl_totalBonus);
        totalSalaryView = (TextView) v.findViewById(R.id.rvl_ersl_totalSalary);
        totalPresentView = (TextView) v.findViewById(R.id.rvl_ersl_totalPresent);
        totalAbsentView = (TextView) v.findViewById(R.id.rvl_ersl_totalAbsent);
        totalHalfDayView = (TextView) v.findViewById(R.id.rvl_ersl_totalHalfDay);
        totalDoubleView = (TextView) v.findViewById(R.id.rvl_ersl_totalDouble);
        totalOverTimeView = (TextView) v.findViewById(R.id.rvl_ersl_totalOverTime);
        totalPaidLeaveView = (TextView) v.findViewById(R.id.rvl_ersl_totalPaidLeave);

    }

    /**
     * Each getter returns its field unchanged and never performs a fresh lookup.
     */
    public final TextView getEmployeeNameView() {
        return employeeNameView;
    }

    public final TextView getDesignationView() {
        return designationView;
    }

    public final TextView getTotalAdvanceView() {
        return totalAdvanceView;
    }

    public final TextView getTotalBonusView() {
        return totalBonusView;
    }

    public final TextView getTotalSalaryView() {
        return totalSalaryView;
    }

    public final TextView getTotalPresentView() {
        return totalPresentView;
    }

    public final TextView getTotalAbsentView() {
        return totalAbsentView;
    }

    public final TextView getTotalHalfDayView() {
        return totalHalfDayView;
    }

    public final TextView getTotalDoubleView() {
        return totalDoubleView;
    }

    public final TextView getTotalOverTimeView() {
        return totalOverTimeView;
    }

    public final TextView getTotalPaidLeaveView() {
        return totalPaidLeaveView;
    }
}
