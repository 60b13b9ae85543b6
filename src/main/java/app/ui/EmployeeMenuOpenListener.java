/*
 * Opens the action menu of a project employee row when its menu icon is clicked. The popup is
 * anchored to the clicked view and uses the row's context. Its item clicks go to an
 * EmployeeMenuClickListener built from the adapter and the position captured at bind time.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talretix.projectmanager.R;

public final class EmployeeMenuOpenListener implements View.OnClickListener
{
    public final ProjectEmployeeViewHolder holder;
    public final EmployeeAttendanceAdapter adapter;
    public final int position;

    public EmployeeMenuOpenListener(final ProjectEmployeeViewHolder holder,
                                      final EmployeeAttendanceAdapter adapter,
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
        popup.inflate(R.menu.popup_employee_project_rv);
        popup.setOnMenuItemClickListener(new EmployeeMenuClickListener(adapter, position));
        popup.show();
    }
}
