/*
 * Starts the AddEditEmployee screen on click, passing isNewEmployee as true so that screen opens
 * for a new entry.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talretix.projectmanager.ui.AddEditEmployee;

/*
Opens the screen for adding a new employee
 */
public final class AddEmployeeClickListener implements View.OnClickListener {
    public final EmployeesFragment owner;

    public AddEmployeeClickListener(EmployeesFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = owner.getActivity();
        // A fragment that is not attached to an activity gives null here, and the click is then
        // ignored.
        if (activity != null) {
            Intent intent = new Intent(activity, AddEditEmployee.class);
            intent.putExtra("isNewEmployee", true);
            activity.startActivity(intent);
        }
    }
}
