/*
 * Redraws an EmployeeAdapter whenever Realm reports a change to the results it is registered on,
 * by notifying the adapter that every row may have changed.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmployeeAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class NoteListRefreshListener implements RealmChangeListener {
    /**
     * onChange casts this to RecyclerView.Adapter, so it must extend that class.
     */
    public final EmployeeAdapter adapter;

    public NoteListRefreshListener(EmployeeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(final Object changed) {
        // The cast throws ClassCastException unless the listener is registered on RealmResults.
        RealmResults databasereference = (RealmResults) changed;
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
