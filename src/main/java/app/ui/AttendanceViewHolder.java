/*
 * Holds the three text views of an attendance row, looked up by id once when the holder is built,
 * so binding does not search the layout again. Each lookup throws through
 * checkNotNullExpressionValue if the inflated layout lacks that id.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView attendanceView;
    public TextView salaryView;

    public AttendanceViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        View view = v.findViewById(R.id.rvl_eri_date);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rvl_eri_date)");
        this.dateView = (TextView) view;
        // itemView is the view passed to super, so these lookups search the same layout as the
        // first one.
        view = itemView.findViewById(R.id.rvl_eri_attendance);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rvl_eri_attendance)");
        this.attendanceView = (TextView) view;
        view = itemView.findViewById(R.id.rvl_eri_salary);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rvl_eri_salary)");
        this.salaryView = (TextView) view;
    }
}
