package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AlertController;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditEmployee;

import app.model.Folder;

import org.bson.types.ObjectId;

/**
 * Handles the employee row menu: remove from project, edit, or delete, each for the employee at
 * the stored position.
 */
public final class EmployeeMenuClickListener implements c.b.h.o0.a {
    public final int position;
    public final EmployeeAttendanceAdapter owner;

    public EmployeeMenuClickListener(EmployeeAttendanceAdapter employeeAttendanceAdapter, int n) {
        this.owner = employeeAttendanceAdapter;
        this.position = n;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        EmployeeAttendanceAdapter employeeAttendanceAdapter = this.owner;
        int n = this.position;
        switch (item.getItemId()) {
            default:
                break;
            case R.id.rvlMenu_project_employees_remove:
                // The employee is read from employeeList at click time, using the position
                // captured when the listener was made.
                final ObjectId _id3 = ((Folder) employeeAttendanceAdapter.employeeList.get(n)).getId();
                Context context3 = employeeAttendanceAdapter.context;
                c.b.c.g_2.a removeBuilder = null;
                // Without a context no builder is created, so this menu item does nothing.
                if (context3 != null) {
                    removeBuilder = new c.b.c.g_2.a(context3);
                }
                if (removeBuilder != null) {
                    AlertController.AlertParams params = removeBuilder.a;
                    params.f = "Are You sure You want to Remove Employee from this project?";
                    DialogInterface.OnClickListener projectRemoveConfirmListener = new ProjectRemoveConfirmListener(employeeAttendanceAdapter, _id3);
                    params.g = "Yes";
                    params.h = projectRemoveConfirmListener;
                    DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) DialogDismissListener.INSTANCE;
                    params.i = "No";
                    params.j = onClickListener;
                }
                if (removeBuilder != null) {
                    removeBuilder.b();
                    break;
                }
                break;
            case R.id.rvlMenu_project_employees_edit:
                ObjectId _id = ((Folder) employeeAttendanceAdapter.employeeList.get(n)).getId();
                Intent intent = new Intent(employeeAttendanceAdapter.context, AddEditEmployee.class);
                // The editor opens in edit mode and receives the id as a string, not as an
                // ObjectId.
                intent.putExtra("isNewEmployee", false);
                intent.putExtra("_id", _id.toString());
                Context context2 = employeeAttendanceAdapter.context;
                // Without a context the intent is built but never started.
                if (context2 != null) {
                    context2.startActivity(intent);
                    break;
                }
                break;
            case R.id.rvlMenu_project_employees_delete:
                final ObjectId _id2 = ((Folder) employeeAttendanceAdapter.employeeList.get(n)).getId();
                final Context context = employeeAttendanceAdapter.context;
                final c.b.c.g_2.a deleteBuilder = (context != null) ? new c.b.c.g_2.a(context) : null;
                if (deleteBuilder != null) {
                    AlertController.AlertParams params = deleteBuilder.a;
                    params.f = "Are You sure You want to Delete Employee?";
                    // Confirming hands the id to DeleteAttendanceClickListener. Declining uses a
                    // DialogCancelListener for this adapter, unlike the remove dialog.
                    final DialogInterface.OnClickListener deleteAttendanceClickListener = new DeleteAttendanceClickListener(employeeAttendanceAdapter, _id2);
                    params.g = "Yes";
                    params.h = deleteAttendanceClickListener;
                    final DialogInterface.OnClickListener dialogCancelListener = new DialogCancelListener(employeeAttendanceAdapter);
                    params.i = "No";
                    params.j = dialogCancelListener;
                }
                if (deleteBuilder != null) {
                    deleteBuilder.b();
                    break;
                }
                break;
        }
        // Every item, including ids matched by no case, is reported as handled.
        return true;
    }
}
