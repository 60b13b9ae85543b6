/*
 * Realm change listener tied to one ExpenseAdapter at construction; the changed value passed to
 * onChange is never read, so the adapter must already hold the results it displays.
 */
package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ExpenseAdapter;

import io.realm.RealmChangeListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterRefreshListener implements RealmChangeListener {
    public final ExpenseAdapter adapter;

    public AdapterRefreshListener(ExpenseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChange(Object expenses) {
        Intrinsics.checkNotNullParameter(adapter, "$recyclerAdapter");
        // Refresh the whole list when the results change
        ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
    }
}
