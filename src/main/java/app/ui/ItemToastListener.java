package app.ui;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a short toast with the row's number.
 */
public final class ItemToastListener implements View.OnClickListener {
    public final EmployeeViewHolder2 holder;

    public ItemToastListener(EmployeeViewHolder2 employeeViewHolder2) {
        this.holder = employeeViewHolder2;
    }

    @Override
    public final void onClick(View view) {
        EmployeeViewHolder2 employeeViewHolder2 = this.holder;
        Intrinsics.checkNotNullParameter(employeeViewHolder2, "this$0");
        Intrinsics.checkNotNullParameter(view, "v");
        int position = employeeViewHolder2.getAdapterPosition();
        // The shown number is one more than the value read above, so 0 appears as "position 1".
        Toast.makeText(employeeViewHolder2.itemView.getContext(), Intrinsics.stringPlus("position ", Integer.valueOf(position + 1)), Toast.LENGTH_SHORT).show();
    }
}
