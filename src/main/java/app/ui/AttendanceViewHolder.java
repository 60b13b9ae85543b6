package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView attendanceView;
    public TextView salaryView;

    public AttendanceViewHolder(View v) {
        super(v);
        g.l.b.d_2.e(v, "v");
        View view = v.findViewById(R.id.rvl_eri_date);
        g.l.b.d_2.d(view, "itemView.findViewById(R.id.rvl_eri_date)");
        this.dateView = (TextView) view;
        // itemView is the v passed to super. Mixing v and itemView here therefore finds views in
        // the same row layout.
        view = itemView.findViewById(R.id.rvl_eri_attendance);
        g.l.b.d_2.d(view, "itemView.findViewById(R.id.rvl_eri_attendance)");
        this.attendanceView = (TextView) view;
        view = itemView.findViewById(R.id.rvl_eri_salary);
        g.l.b.d_2.d(view, "itemView.findViewById(R.id.rvl_eri_salary)");
        this.salaryView = (TextView) view;
    }
}
