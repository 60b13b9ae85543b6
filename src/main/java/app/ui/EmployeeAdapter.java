/*
 * RecyclerView adapter that shows employees from a live Realm result, one Folder per row.
 * onCreateViewHolder inflates the row into an EmployeeViewHolder, and onBindViewHolder fills it by
 * position. Each row gets its name, designation, a menu button wired to a popup listener, and a
 * divider. The realm field is not set here; the employee delete-confirm listener stores the
 * instance it opens on it.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Folder;

import com.talretix.projectmanager.R;

import io.realm.Realm;
import io.realm.RealmResults;

public final class EmployeeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final RealmResults<Folder> employees;
    /**
     * Set by a delete confirmation and replaced on the next one; null until the first delete.
     */
    public Realm realm;

    public EmployeeAdapter(Context context, RealmResults<Folder> employeeList) {
        this.context = context;
        this.employees = employeeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvl_main_employees, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        String name;
        final EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) holder;
        TextView textView = employeeViewHolder.nameView;
        // A null item leaves the name and designation empty instead of failing.
        Folder obj = this.employees.get(i);
        String designation = null;
        if (obj == null) {
            name = null;
        } else {
            name = obj.getEmployeeName();
        }
        textView.setText(name);
        TextView designationView = employeeViewHolder.designationView;
        Folder folder = this.employees.get(i);
        if (folder != null) {
            designation = folder.getEmployeeDesignation();
        }
        designationView.setText(designation);
        // A long press on the row opens the same menu as the menu button.
        employeeViewHolder.itemView.setOnLongClickListener(new EmployeeMenuLongClickListener(employeeViewHolder));
        // The listener keeps the position from this bind, so rows must be rebound, for example
        // with notifyDataSetChanged, whenever items shift.
        employeeViewHolder.menuButton.setOnClickListener(new EmployeePopupClickListener(employeeViewHolder, this, i));
        // Visibility is set in both branches because recycled holders keep the state of their
        // previous row. With 5 rows, only position 4 hides its divider.
        if (i == this.employees.size() - 1) {
            employeeViewHolder.dividerView.setVisibility(View.GONE);
        } else {
            employeeViewHolder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.employees.size();
    }
}
