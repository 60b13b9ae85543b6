/*
 * Dialog button handler that cancels the dialog and then asks the expense adapter to rebind all
 * rows, so the list redraws from its current data.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelExpenseDialogListener implements DialogInterface.OnClickListener {
    public final ExpenseAdapter expenseAdapter;

    public CancelExpenseDialogListener(ExpenseAdapter expenseAdapter) {
        this.expenseAdapter = expenseAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        expenseAdapter.notifyDataSetChanged();
    }
}
