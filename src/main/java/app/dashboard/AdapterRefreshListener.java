package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ExpenseAdapter;

/**
 * The changed results passed to a are not used; only the adapter is notified.
 */
public final class AdapterRefreshListener implements e.a.d0 {
    public final ExpenseAdapter adapter;

    public AdapterRefreshListener(ExpenseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(Object expenses) {
        g.l.b.d_2.e(adapter, "$recyclerAdapter");
        // Refresh the whole list when the results change
        ((RecyclerView.e_2) adapter).m.b();
    }
}
