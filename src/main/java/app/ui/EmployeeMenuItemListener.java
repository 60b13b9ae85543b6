/*
 * Acts on the item picked in an employee row's popup menu. Delete opens a confirmation dialog: its
 * Yes button gives the row's employee id to EmployeeDeleteConfirmListener, and its No button uses
 * CancelEmployeeDialogListener. Edit starts AddEditEmployee with isNewEmployee false and the id as
 * a string. The row is read at click time from the position captured when the popup was built, so
 * the action applies to whichever employee is at that index then.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditEmployee;

import org.bson.types.ObjectId;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import app.model.Folder;

public final class EmployeeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final EmployeeAdapter owner;
  public final int position;

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    Intrinsics.checkNotNullParameter(owner, "this$0");

    switch(menuItem.getItemId())
    {
      case R.id.rvlMenu_main_employees_delete:
      {
        Object row = owner.employees.get(position);
        // A null entry at that index throws here, before any dialog or intent is built.
        Intrinsics.checkNotNull(row);
        final ObjectId _id = ((Folder)row).getId();
        Context thisContext = owner.context;
        AlertDialog.Builder dialog = null;
        // Without a context no dialog is built or shown, yet the click is still reported as
        // handled.
        if(thisContext != null)
        {
          dialog =
          new AlertDialog.Builder(thisContext);
        }
        if(dialog != null)
        {
          dialog.setMessage("Are You sure You want to Delete Employee?");
          EmployeeDeleteConfirmListener confirmListener = new EmployeeDeleteConfirmListener(owner, _id);
          dialog.setPositiveButton("Yes", confirmListener);
          CancelEmployeeDialogListener cancelListener = new CancelEmployeeDialogListener(owner);
          dialog.setNegativeButton("No", cancelListener);
        }
        if(dialog != null)
        {
          dialog.show();
        }
      }
      break;
      case R.id.rvlMenu_main_employees_edit:{
        Object row=owner.employees.get(position);
        Intrinsics.checkNotNull(row);
        final ObjectId _id=((Folder)row).getId();
        Intent intent=new Intent(owner.context,AddEditEmployee.class);
        intent.putExtra("isNewEmployee",false);
        // The id travels as its string form; the receiving screen gets it under the "_id" key.
        intent.putExtra("_id",_id.toString());

        Context thisContext=owner.context;
        if(thisContext!=null){
          thisContext.startActivity(intent);
        }
      }break;
    }
    // Returns true for every item, including ids not handled above, so each click counts as
    // consumed.
    return true;
  }

  public EmployeeMenuItemListener(EmployeeAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }
}
