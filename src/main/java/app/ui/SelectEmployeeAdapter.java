/*
 * Lists employees, one checkbox per row, and gathers the checked ones in the public selected list.
 * EmployeeSelectListener adds to and removes from that list as boxes change. Each bind fills in
 * the row's name and designation, checks the box when the employee is already in selected, and
 * then attaches a fresh listener for that position. Selection therefore lives in the list, not in
 * the recycled views.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmList;

import app.model.Folder;

public final class SelectEmployeeAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed; its size is the row count, and rows index straight into it.
     */
    public final RealmList<Folder> employees;
    public Realm placeholder;
    /**
     * Starts as a new, empty RealmList and grows or shrinks only through the row listeners.
     */
    public RealmList<Folder> selected;

    public SelectEmployeeAdapter(Context context, RealmList<Folder> employeeList) {
        Intrinsics.checkNotNullParameter(employeeList, "employeeList");
        this.employees = employeeList;
        // Opens the default Realm on the constructing thread, so Realm must be set up before this
        // adapter is created.
        Realm x = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(x, "getDefaultInstance()");
        this.placeholder = x;
        this.selected = new RealmList<>();
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EmployeeSelectViewHolder holder = (EmployeeSelectViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Folder employee = employees.get(i);
        // A null employee leaves both text views empty.
        holder.employeeNameView.setText(employee == null ? null : employee.getEmployeeName());
        holder.designationView.setText(employee == null ? null : employee.getEmployeeDesignation());


        // A recycled row shows its own employee's choice; the old listener is dropped first so
        // that this does not change the selection.
        holder.selectCheckBox.setOnCheckedChangeListener(null);
        holder.selectCheckBox.setChecked(selected.contains(employee));
        // The listener holds the position bound here and reads employees at that index when the
        // box changes.
        holder.selectCheckBox.setOnCheckedChangeListener(new EmployeeSelectListener(this, i));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvl_select_employees, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new EmployeeSelectViewHolder(view);
    }

    
}
