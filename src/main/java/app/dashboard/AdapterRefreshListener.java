package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ExpenseAdapter;

import io.realm.RealmChangeListener;

/**
 * The changed results passed to a are not used; only the adapter is notified.
 */
public final class AdapterRefreshListener implements RealmChangeListener {
    public final ExpenseAdapter adapter;

    public AdapterRefreshListener(ExpenseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(Object expenses) {
        g.l.b.d_2.e(adapter, "$recyclerAdapter");
        // Refresh the whole list when the results change
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
