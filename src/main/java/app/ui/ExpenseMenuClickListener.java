/*
 * Shows the popup menu of an expense row when its menu control is clicked. The popup anchors on
 * the clicked view and uses the row's context. Item choices go to an ExpenseMenuListener that
 * holds the adapter and the row position recorded at bind time.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talretix.projectmanager.R;

public final class ExpenseMenuClickListener implements View.OnClickListener
{
    public final ExpenseViewHolder holder;
    public final ExpenseAdapter adapter;
    public final int position;

    public ExpenseMenuClickListener(final ExpenseViewHolder holder, final ExpenseAdapter adapter,
                                    final int position)
    {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        final PopupMenu popup = new PopupMenu(holder.itemView.getContext(), v);
        popup.inflate(R.menu.popup_expense_rv);
        popup.setOnMenuItemClickListener(new ExpenseMenuListener(adapter, position));
        popup.show();
    }
}
