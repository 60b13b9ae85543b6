/*
 * Row holder that resolves the name and designation TextViews once, when the row view is created,
 * so binding only has to set text. Each findViewById result is null-checked. A layout without
 * either id makes the constructor throw with a message naming that lookup.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeReportViewHolder extends RecyclerView.ViewHolder {
    public TextView designationView;
    public TextView nameView;

    public EmployeeReportViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "v");
        View findViewById = view.findViewById(R.id.rvl_erl_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.rvl_erl_name)");
        this.nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.rvl_erl_designation);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.rvl_erl_designation)");
        this.designationView = (TextView) findViewById2;
    }
}
