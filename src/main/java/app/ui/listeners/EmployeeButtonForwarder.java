/*
 * Routes a click to the employee screen's save button with performClick, so that button's own
 * click listener runs as if it had been tapped.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditEmployee;

/**
 * Forwards clicks to the activity's save button.
 */
public final class EmployeeButtonForwarder implements View.OnClickListener {
    private final AddEditEmployee activity;

    public EmployeeButtonForwarder(AddEditEmployee activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getSaveButton().performClick();
    }
}
