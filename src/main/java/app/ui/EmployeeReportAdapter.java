/*
 * RecyclerView adapter that shows one row for each Folder in the given RealmResults. Each row
 * shows the folder's employee name and designation and gets a click listener built with the
 * adapter and the row index. Rows are inflated from rvl_employee_report_list and wrapped in
 * EmployeeReportViewHolder, which looks up its text views once when created, so binding only sets
 * text and the listener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import app.model.Folder;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmResults;

public final class EmployeeReportAdapter extends RecyclerView.Adapter<EmployeeReportViewHolder> {

    public final Context context;

    public final RealmResults<Folder> employeeList;

    public EmployeeReportAdapter(Context context, RealmResults<Folder> employeeList) {
        Intrinsics.checkNotNullParameter(employeeList, "employeeList");
        this.context = context;
        this.employeeList = employeeList;
    }

    @Override
    public void onBindViewHolder(EmployeeReportViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView = holder.nameView;
        // The element is fetched again for each field. A null entry leaves both text views empty,
        // because setText(null) shows no text.
        Folder folder = (Folder) this.employeeList.get(i);
        textView.setText(folder == null ? null : folder.getEmployeeName());
        TextView designationView = holder.designationView;
        Folder employee = (Folder) this.employeeList.get(i);
        designationView.setText(employee == null ? null : employee.getEmployeeDesignation());
        // The listener captures the index i at bind time, not a live adapter position, so it
        // refers to whatever element sits at that index when clicked.
        holder.itemView.setOnClickListener(new EmployeeAttendanceClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the RealmResults, which is the same collection that
        // onBindViewHolder indexes.
        return this.employeeList.size();
    }

    @Override
    public EmployeeReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with attachToRoot false because RecyclerView attaches the row view
        // to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvl_employee_report_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new EmployeeReportViewHolder(inflate);
    }
}
