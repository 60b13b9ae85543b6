package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import app.model.Employee;
import g.l.b.d_2;

/**
 * Lists employees with checkboxes; checked rows collect into selected.
 */
public final class SelectEmployeeAdapter extends RecyclerView.e_2 {
    public final e.a.f0<Employee> employees;
    public e.a.a0 placeholder;
    /**
     * Filled and emptied by EmployeeSelectListener as boxes toggle.
     */
    public e.a.f0<Employee> selected;

    public SelectEmployeeAdapter(Context context, e.a.f0<Employee> employeeList) {
        d_2.e(employeeList, "employeeList");
        this.employees = employeeList;
        e.a.a0 x = e.a.a0.x();
        d_2.d(x, "getDefaultInstance()");
        this.placeholder = x;
        this.selected = new e.a.f0<>();
    }

    @Override
    public int a() {
        return employees.size();
    }

    @Override
    public void c(RecyclerView.a0 viewHolder, int i) {
        EmployeeSelectViewHolder holder = (EmployeeSelectViewHolder) viewHolder;
        d_2.e(holder, "holder");
        Employee employee = employees.get(i);
        holder.employeeNameView.setText(employee == null ? null : employee.getEmployeeName());
        Employee employee2 = employees.get(i);
        holder.designationView.setText(employee2 == null ? null : employee2.getEmployeeDesignation());


        // A new listener per bind ties the checkbox to the row now shown.
        holder.selectCheckBox.setOnCheckedChangeListener(new EmployeeSelectListener(this, i));


    }

    @Override
    public RecyclerView.a0 d(ViewGroup viewGroup, int i) {
        d_2.e(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvl_select_employees, viewGroup, false);
        d_2.d(view, "v");
        return new EmployeeSelectViewHolder(view);
    }

    
}
