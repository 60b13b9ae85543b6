/*
 * Handles the popup menu of an employee row inside EmployeeAttendanceAdapter. Each action reads
 * the employee id from owner.employeeList at the stored position. Remove and delete open a Yes/No
 * dialog whose Yes button passes that id to a confirm listener. Edit starts AddEditEmployee with
 * isNewEmployee false and the id as text. The click is always reported as handled, even for
 * unknown items.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditEmployee;

import app.model.Folder;

import org.bson.types.ObjectId;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

public final class EmployeeMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Index into owner.employeeList, fixed when the listener was built.
     */
    public final int position;
    public final EmployeeAttendanceAdapter owner;

    public EmployeeMenuClickListener(EmployeeAttendanceAdapter employeeAttendanceAdapter, int position) {
        this.owner = employeeAttendanceAdapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
            case R.id.rvlMenu_project_employees_remove:
                // The id is captured before the dialog opens, so Yes acts on this employee even if
                // positions change while the dialog is shown.
                final ObjectId _id3 = ((Folder) owner.employeeList.get(position)).getId();
                Context removeContext = owner.context;
                AlertDialog.Builder removeBuilder = null;
                // With no context no dialog is built, and the click only returns true.
                if (removeContext != null) {
                    removeBuilder = new AlertDialog.Builder(removeContext);
                }
                if (removeBuilder != null) {
                    removeBuilder.setMessage("Are You sure You want to Remove Employee from this project?");
                    DialogInterface.OnClickListener projectRemoveConfirmListener = new ProjectRemoveConfirmListener(owner, _id3);
                    removeBuilder.setPositiveButton("Yes", projectRemoveConfirmListener);
                    // Here No just closes the dialog through a shared instance. The delete dialog
                    // below instead uses a listener tied to the adapter.
                    DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) DialogDismissListener.INSTANCE;
                    removeBuilder.setNegativeButton("No", onClickListener);
                }
                if (removeBuilder != null) {
                    removeBuilder.show();
                    break;
                }
                break;
            case R.id.rvlMenu_project_employees_edit:
                ObjectId _id = ((Folder) owner.employeeList.get(position)).getId();
                Intent intent = new Intent(owner.context, AddEditEmployee.class);
                intent.putExtra("isNewEmployee", false);
                // An ObjectId's toString gives its hex form, so the edit screen receives the id as
                // a string.
                intent.putExtra("_id", _id.toString());
                Context editContext = owner.context;
                if (editContext != null) {
                    editContext.startActivity(intent);
                    break;
                }
                break;
            case R.id.rvlMenu_project_employees_delete:
                final ObjectId _id2 = ((Folder) owner.employeeList.get(position)).getId();
                final Context context = owner.context;
                // Same null-context rule as remove: no context means no dialog and no delete.
                final AlertDialog.Builder deleteBuilder = (context != null) ? new AlertDialog.Builder(context) : null;
                if (deleteBuilder != null) {
                    deleteBuilder.setMessage("Are You sure You want to Delete Employee?");
                    // Yes hands the adapter and the captured id to DeleteAttendanceClickListener.
                    final DialogInterface.OnClickListener deleteAttendanceClickListener = new DeleteAttendanceClickListener(owner, _id2);
                    deleteBuilder.setPositiveButton("Yes", deleteAttendanceClickListener);
                    final DialogInterface.OnClickListener dialogCancelListener = new DialogCancelListener(owner);
                    deleteBuilder.setNegativeButton("No", dialogCancelListener);
                }
                if (deleteBuilder != null) {
                    deleteBuilder.show();
                    break;
                }
                break;
        }
        return true;
    }
}
