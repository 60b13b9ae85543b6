package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmployeeAttendanceAdapter;

import app.employee.m0;
import io.realm.RealmChangeListener;

/**
 * Redraws the whole list whenever the watched data changes.
 */
public final class ExpenseListRefreshListener implements RealmChangeListener {
    public final EmployeeAttendanceAdapter adapter;

    public ExpenseListRefreshListener(EmployeeAttendanceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(final Object changed) {
        // The cast throws ClassCastException unless the listener is registered on an m0.
        m0 databasereference = (m0) changed;
        int defaultValue = ProjectEmployeesFragment.DEFAULT_VALUE;
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
