/*
 * Makes a click act like the system back action on the employee add/edit screen, sending it
 * through the activity's back-press dispatcher so registered callbacks run.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditEmployee;

/**
 * Forwards clicks to the activity's back-press dispatcher.
 */
public final class EmployeeBackPressListener implements View.OnClickListener {
    private final AddEditEmployee activity;

    public EmployeeBackPressListener(AddEditEmployee activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
