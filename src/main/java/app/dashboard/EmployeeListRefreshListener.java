/*
 * Redraws an EmployeeReportAdapter each time Realm reports a change to the results it watches,
 * with one full notifyDataSetChanged per change rather than per-row updates.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmployeeReportAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class EmployeeListRefreshListener implements RealmChangeListener {
    /**
     * Must be a RecyclerView.Adapter subclass, since onChange casts it to one.
     */
    public final EmployeeReportAdapter adapter;

    public EmployeeListRefreshListener(EmployeeReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(final Object changed) {
        // The cast throws ClassCastException unless the listener is registered on RealmResults.
        RealmResults databasereference = (RealmResults) changed;
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
