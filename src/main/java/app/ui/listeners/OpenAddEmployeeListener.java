/*
 * On click, closes the given dialog and then starts the employee add/edit screen from the project
 * details activity, with no extras attached to the intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talretix.projectmanager.ui.AddEditEmployee;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

/**
 * Closes the dialog and opens the Add-Employee screen.
 */
public final class OpenAddEmployeeListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final ProjectDetailsActivity activity;

    public OpenAddEmployeeListener(AlertDialog dialog, ProjectDetailsActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        // The dialog is dismissed before the new screen starts, so it is not still showing when
        // the user returns.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, AddEditEmployee.class));
    }
}
