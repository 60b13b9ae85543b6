/*
 * Holds the views of one employee row. They are looked up once when the holder is created, so each
 * bind reuses them without searching the layout again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

public final class EmployeeViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView designationView;
    public ImageView menuButton;
    public View dividerView;

    public EmployeeViewHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.rvl_main_employees_name);
        // itemView is the view passed to super, so every lookup searches the same row.
        this.designationView = this.itemView.findViewById(R.id.rvl_main_employees_designation);
        this.menuButton = this.itemView.findViewById(R.id.rvl_main_employee_menu);
        View viewById4 = this.itemView.findViewById(R.id.rvl_employee_divider);
        this.dividerView = viewById4;
    }
}
