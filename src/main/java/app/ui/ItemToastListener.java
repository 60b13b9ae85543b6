/*
 * Click handler that toasts the row's one-based position, read from the holder when the click
 * happens. For example, adapter position 2 shows "position 3".
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ItemToastListener implements View.OnClickListener {
    public final ProjectEmployeeViewHolder holder;

    public ItemToastListener(ProjectEmployeeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(view, "v");
        int position = holder.getAdapterPosition();
        Toast.makeText(holder.itemView.getContext(), Intrinsics.stringPlus("position ", Integer.valueOf(position + 1)), Toast.LENGTH_SHORT).show();
    }
}
