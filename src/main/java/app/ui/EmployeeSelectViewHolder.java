/*
 * Holds the name, designation and selection checkbox views of one row in the employee selection
 * list, looked up once so binding code can reuse them.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

public final class EmployeeSelectViewHolder extends RecyclerView.ViewHolder {

    public TextView employeeNameView;
    public TextView designationView;
    public CheckBox selectCheckBox;

    /**
     * Each findViewById result is null if the inflated row layout lacks that id.
     */
    public EmployeeSelectViewHolder(View itemView) {
        super(itemView);
        employeeNameView = (TextView)itemView.findViewById(R.id.rvl_select_employees_employee_name);

        designationView = (TextView)itemView.findViewById(R.id.rvl_select_employees_employee_designation);

        selectCheckBox = (CheckBox)itemView.findViewById(R.id.rvl_select_employees_checkbox);

    }

}
