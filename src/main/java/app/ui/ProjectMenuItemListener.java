/*
 * Acts on the item picked in a project row's popup menu. Delete opens a confirmation dialog: its
 * Yes button gives the row's project id to ProjectDeleteConfirmListener, and its No button uses
 * CancelDialogListener. Edit starts AddEditProject with isNewProject false and the id as a string.
 * The project is read from the owner's list at click time, using the position captured when the
 * popup was built.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditProject;

import org.bson.types.ObjectId;

import app.model.Project;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

public final class ProjectMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  public final ProjectListAdapter owner;
  public final int position;

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    Intrinsics.checkNotNullParameter(owner, "this$0");

    switch(menuItem.getItemId())
    {
      case R.id.rvlMenu_projects_delete:
      {
        Object row = owner.projects.get(position);
        // A null entry at that index throws here, before any dialog or intent is built.
        Intrinsics.checkNotNull(row);
        final ObjectId _id = ((Project)row).getId();
        Context thisContext = owner.context;
        AlertDialog.Builder dialog = null;
        // Without a context neither the dialog nor the edit screen appears, yet the click is still
        // reported as handled.
        if(thisContext != null)
        {
          dialog =
          new AlertDialog.Builder(thisContext);
        }
        if(dialog != null)
        {
          dialog.setMessage("Are You sure You want to Delete It?");
          ProjectDeleteConfirmListener confirmListener = new ProjectDeleteConfirmListener(owner, _id);
          dialog.setPositiveButton("Yes", confirmListener);
          CancelDialogListener cancelListener = new CancelDialogListener(owner);
          dialog.setNegativeButton("No", cancelListener);
        }
        if(dialog != null)
        {
          dialog.show();
        }
      }
      break;
      case R.id.rvlMenu_projects_edit:{
        Object row=owner.projects.get(position);
        Intrinsics.checkNotNull(row);
        final ObjectId _id=((Project)row).getId();
        Intent intent=new Intent(owner.context,AddEditProject.class);
        intent.putExtra("isNewProject",false);
        intent.putExtra("_id",_id.toString());

        Context thisContext=owner.context;
        if(thisContext!=null){
          thisContext.startActivity(intent);
        }
      }break;
    }
    // Returns true for every item, including ids not handled above, so the menu treats each click
    // as consumed.
    return true;
  }

  public ProjectMenuItemListener(ProjectListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }
}
