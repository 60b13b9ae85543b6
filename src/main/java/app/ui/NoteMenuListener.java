/*
 * Handles the popup menu of one note row, reading the same item ids that the expense menu uses.
 * Edit opens the note through the adapter by its id, the same action as a plain row click. Delete
 * opens a confirmation whose Yes handler receives the adapter and the note id, and whose No
 * handler only cancels.
 */
package app.ui;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.talretix.projectmanager.R;

import app.model.Note;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;

public final class NoteMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final NoteListAdapter adapter;

    public final int position;

    public NoteMenuListener(NoteListAdapter noteListAdapter, int i) {
        this.adapter = noteListAdapter;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int itemId = menuItem.getItemId();
        // Delete is tested first and handled in the final else branch. Any id other than edit or
        // delete does nothing.
        if (itemId != R.id.rvlMenu_expenses_delete) {
            if (itemId == R.id.rvlMenu_expenses_edit) {
                Object obj = adapter.notes.get(position);
                Intrinsics.checkNotNull(obj);
                adapter.openNote(((Note) obj).getId());
            }
        } else {
            // The note id is read at the bind-time index. A null entry there throws before the
            // confirmation appears.
            Object obj = adapter.notes.get(position);
            Intrinsics.checkNotNull(obj);
            ObjectId noteId = ((Note) obj).getId();
            Context context = adapter.context;
            // Without a context no builder is made and no confirmation is shown.
            AlertDialog.Builder builder = context == null ? null : new AlertDialog.Builder(context);
            if (builder != null) {
                builder.setMessage("Are You sure You want to Delete the note?");
                DeleteAttendanceListener deleteAttendanceListener = new DeleteAttendanceListener(adapter, noteId);
                builder.setPositiveButton("Yes", deleteAttendanceListener);
                DialogNoOpCancelListener dialogNoOpCancelListener = DialogNoOpCancelListener.INSTANCE;
                builder.setNegativeButton("No", dialogNoOpCancelListener);
            }
            if (builder != null) {
                builder.show();
            }
        }
        // true is returned for every item id, so the menu treats each click as handled.
        return true;
    }
}
