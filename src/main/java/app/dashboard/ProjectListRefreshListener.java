/*
 * Redraws an AttendanceAdapter each time Realm reports a change to the watched results, by
 * notifying the adapter that the whole data set changed.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AttendanceAdapter;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class ProjectListRefreshListener implements RealmChangeListener {
    /**
     * Must extend RecyclerView.Adapter, because onChange casts it before notifying.
     */
    public final AttendanceAdapter adapter;

    public ProjectListRefreshListener(final AttendanceAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public final void onChange(final Object changed) {
        // The cast throws ClassCastException unless the listener is registered on RealmResults.
        RealmResults databaseReference = (RealmResults)changed;
        ((RecyclerView.Adapter)adapter).notifyDataSetChanged();
    }
}
