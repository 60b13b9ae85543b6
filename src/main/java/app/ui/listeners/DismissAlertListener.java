/*
 * Dismisses the dialog passed in at construction when the bound view is clicked, the same as
 * CloseDialogListener. It touches no other state.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dismisses an AlertDialog.
 */
public final class DismissAlertListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public DismissAlertListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        alertDialog.dismiss();
    }
}
