/*
 * Redraws an EmployeeSummaryAdapter whenever Realm reports a change to the results this listener
 * is registered on, by telling the adapter every row may have changed.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmployeeSummaryAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class AttendanceListRefreshListener implements RealmChangeListener {
    /**
     * The adapter is cast to RecyclerView.Adapter before notifying, so it must extend that class.
     */
    public final EmployeeSummaryAdapter adapter;

    public AttendanceListRefreshListener(EmployeeSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(final Object changed) {
        // The cast throws ClassCastException unless the listener is registered on RealmResults.
        RealmResults databasereference = (RealmResults) changed;
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
