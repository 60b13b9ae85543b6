/*
 * Redraws an EmployeeAttendanceAdapter each time Realm reports a change to the watched results, by
 * notifying the adapter that its whole data set changed.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmployeeAttendanceAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class ExpenseListRefreshListener implements RealmChangeListener {
    /**
     * Must extend RecyclerView.Adapter, because onChange casts it before notifying.
     */
    public final EmployeeAttendanceAdapter adapter;

    public ExpenseListRefreshListener(EmployeeAttendanceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(final Object changed) {
        // The cast throws ClassCastException unless the listener is registered on RealmResults.
        RealmResults databasereference = (RealmResults) changed;
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
