/*
 * Long-press handler that performs a click on the row's menu button. It returns whether that
 * button had a click listener to consume the event.
 */
package app.ui;

import android.view.View;

public final class EmployeeMenuLongClickListener implements View.OnLongClickListener {
    public final EmployeeViewHolder holder;

    public EmployeeMenuLongClickListener(EmployeeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return holder.menuButton.performClick();
    }
}
