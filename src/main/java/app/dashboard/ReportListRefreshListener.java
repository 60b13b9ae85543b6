/*
 * Redraws a NoteListAdapter whenever Realm reports a change to the results it watches, with a
 * single full notifyDataSetChanged call.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.NoteListAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class ReportListRefreshListener implements RealmChangeListener {
    /**
     * onChange casts this to RecyclerView.Adapter, so it must be a subclass of it.
     */
    public final NoteListAdapter adapter;

    public ReportListRefreshListener(NoteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(final Object changed) {
        // The cast throws ClassCastException unless the listener is registered on RealmResults.
        RealmResults databasereference = (RealmResults) changed;
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
