/*
 * Click handler that sends a click to the employees report activity's onBackPressed, so a back
 * button in its layout behaves like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.EmployeesReportActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeesReportBackListener implements View.OnClickListener {
    public final EmployeesReportActivity activity;

    public EmployeesReportBackListener(EmployeesReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
