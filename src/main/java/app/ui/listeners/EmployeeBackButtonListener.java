/*
 * Makes a click act like the system back action on the employee add/edit screen by passing it to
 * that activity's back-press dispatcher, so any registered back callbacks run.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditEmployee;

/**
 * Forwards clicks to the activity's back-press dispatcher.
 */
public final class EmployeeBackButtonListener implements View.OnClickListener {
    private final AddEditEmployee activity;

    public EmployeeBackButtonListener(AddEditEmployee activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
