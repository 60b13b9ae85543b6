/*
 * Keeps the adapter's selected list in step with a row's checkbox. Checking adds the employee at
 * the stored position and unchecking removes it. Any exception raised during removal is logged
 * under the "Exception " tag instead of being thrown. Adding does not test whether the employee is
 * already in the list.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeSelectListener implements CompoundButton.OnCheckedChangeListener {
  public final SelectEmployeeAdapter adapter;
  public final int position;

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    if (z) {
      adapter.selected.add(adapter.employees.get(position));
    } else {
      try {
        adapter.selected.remove(adapter.employees.get(position));
      } catch (Exception e) {
        Log.d("Exception ", e.toString());
      }
    }
  }

  public EmployeeSelectListener(SelectEmployeeAdapter adapter, int i) {
    this.adapter = adapter;
    this.position = i;
  }
}
