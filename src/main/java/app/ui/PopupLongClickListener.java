/*
 * Long-press handler for a note row. It builds a popup menu from popup_expense_rv anchored on the
 * pressed view, and routes item clicks to NoteMenuListener with the same adapter and bind-time
 * position. The popup's context comes from the holder's row view.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class PopupLongClickListener implements View.OnLongClickListener {
    public final NoteViewHolder holder;

    public final NoteListAdapter adapter;

    public final int position;

    public PopupLongClickListener(NoteViewHolder noteViewHolder, NoteListAdapter noteListAdapter, int i) {
        this.holder = noteViewHolder;
        this.adapter = noteListAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        PopupMenu popupMenu = new PopupMenu(holder.itemView.getContext(), view);
        popupMenu.inflate(R.menu.popup_expense_rv);
        popupMenu.setOnMenuItemClickListener(new NoteMenuListener(adapter, position));
        popupMenu.show();
        // Returning true consumes the long press, so the row's ordinary click listener does not
        // also fire.
        return true;
    }
}
