/*
 * Opens EmployeesReportActivity for one id on click, passing that id as _id and attendance as
 * report_type, with the context taken from the owning ProjectDashboardFragment.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talretix.projectmanager.ui.EmployeesReportActivity;

/*
 * Opens the attendance report for the employee
 */
public final class AttendanceReportClickListener implements View.OnClickListener {
    public final ProjectDashboardFragment owner;
    public final String employeeId;

    public AttendanceReportClickListener(ProjectDashboardFragment fragment, String employeeId) {
        owner = fragment;
        this.employeeId = employeeId;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.getContext(), EmployeesReportActivity.class);
        intent.putExtra("_id", this.employeeId);
        // SummaryReportClickListener sends summary in this same extra to the same activity; this
        // value picks the attendance report.
        intent.putExtra("report_type", "attendance");
        Context context = owner.getContext();
        if (context != null) {
            context.startActivity(intent);
        }

    }
}
