package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmployeeAdapter;

import app.employee.m0;
import io.realm.RealmChangeListener;

/**
 * Redraws the whole list whenever the watched data changes.
 */
public final class NoteListRefreshListener implements RealmChangeListener {
    public final EmployeeAdapter adapter;

    public NoteListRefreshListener(EmployeeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(final Object changed) {
        // The cast throws ClassCastException unless the listener is registered on an m0.
        m0 databasereference = (m0) changed;
        int zeroValue = EmployeesFragment.zero;
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
