/*
 * Dialog button handler that cancels the dialog and then calls notifyDataSetChanged on the
 * employee attendance adapter, so every row is rebound after the dialog closes.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final EmployeeAttendanceAdapter adapter;

    public DialogCancelListener(EmployeeAttendanceAdapter employeeAttendanceAdapter) {
        this.adapter = employeeAttendanceAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        dialogInterface.cancel();
        adapter.notifyDataSetChanged();
    }
}
