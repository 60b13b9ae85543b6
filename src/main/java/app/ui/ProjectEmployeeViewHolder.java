/*
 * Holds the views of one project employee row, looked up once so that binds avoid repeated
 * findViewById calls, in public fields the adapter reads directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

public final class ProjectEmployeeViewHolder extends RecyclerView.ViewHolder
{
    public TextView nameText;
    public TextView designationText;
    public ImageView menuButton;
    public TextView attendanceText;
    public CardView attendanceCard;

    public ProjectEmployeeViewHolder(@NonNull View v)
    {
        super(v);
        // The ItemToastListener set here handles row clicks only until
        // EmployeeAttendanceAdapter.onBindViewHolder replaces it with its own listener for the
        // position.
        v.setOnClickListener(new ItemToastListener(this));
        nameText = itemView.findViewById(R.id.rvl_project_employees_name);
        designationText = itemView.findViewById(R.id.rvl_project_employees_designation);
        menuButton = itemView.findViewById(R.id.rvl_project_employee_menu);
        attendanceText = itemView.findViewById(R.id.rvl_project_employees_attendance);
        attendanceCard = itemView.findViewById(R.id.rvl_project_employee_card);
    }
}
