/*
 * Starts EmployeesReportActivity on click with the stored id as _id and summary as report_type,
 * using the owning ProjectDashboardFragment's context.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talretix.projectmanager.ui.EmployeesReportActivity;

public final class SummaryReportClickListener implements View.OnClickListener {
    public final ProjectDashboardFragment owner;
    public final String employeeId;

    public SummaryReportClickListener(ProjectDashboardFragment owner, String id) {
        this.owner = owner;
        this.employeeId = id;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.getContext(), EmployeesReportActivity.class);
        intent.putExtra("_id", this.employeeId);
        // AttendanceReportClickListener sends attendance in this extra; summary here selects the
        // other report.
        intent.putExtra("report_type", "summary");
        Context context = owner.getContext();
        if (context != null) {
            context.startActivity(intent);
        }

    }
}
