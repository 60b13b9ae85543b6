/*
 * Opens the employee row's popup menu, anchored to the clicked view and built from the holder's
 * item view context. It hands the adapter and row position to EmployeeMenuItemListener, which
 * carries out the chosen item. The position is fixed when this listener is created, not looked up
 * at click time.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeePopupClickListener implements View.OnClickListener {
  public final EmployeeViewHolder holder;
  public final EmployeeAdapter owner;
  public final int position;

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(holder, "$holder");
    Intrinsics.checkNotNullParameter(owner, "this$0");
    PopupMenu popup = new PopupMenu(holder.itemView.getContext(), view);
    popup.inflate(R.menu.popup_employee_main_rv);
    popup.setOnMenuItemClickListener(new EmployeeMenuItemListener(owner, position));
    popup.show();
  }

  public EmployeePopupClickListener(EmployeeViewHolder holder, EmployeeAdapter owner, int position) {
    this.holder = holder;
    this.owner = owner;
    this.position = position;
  }
}
