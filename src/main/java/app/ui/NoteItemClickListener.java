/*
 * Row click handler that takes the Note at the index fixed when the listener was built and asks
 * the adapter to open it by its id. A null entry at that index throws before openNote runs.
 */
package app.ui;

import android.view.View;

import app.model.Note;

import kotlin.jvm.internal.Intrinsics;

public final class NoteItemClickListener implements View.OnClickListener {
    public final NoteListAdapter adapter;

    public final int position;

    public NoteItemClickListener(NoteListAdapter noteListAdapter, int i) {
        this.adapter = noteListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Object obj = adapter.notes.get(position);
        Intrinsics.checkNotNull(obj);
        adapter.openNote(((Note) obj).getId());
    }
}
