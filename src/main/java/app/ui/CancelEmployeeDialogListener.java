/*
 * Dialog button handler that cancels the dialog and then asks the employee adapter to rebind all
 * rows, so the list redraws from its current data.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelEmployeeDialogListener implements DialogInterface.OnClickListener {
    public final EmployeeAdapter employeeAdapter;

    public CancelEmployeeDialogListener(EmployeeAdapter employeeAdapter) {
        this.employeeAdapter = employeeAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        employeeAdapter.notifyDataSetChanged();
    }
}
