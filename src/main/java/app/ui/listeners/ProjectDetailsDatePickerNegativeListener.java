/*
 * A single shared handler for the project details date picker's negative button; it only logs a
 * debug message and leaves every field untouched.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

public final class ProjectDetailsDatePickerNegativeListener implements View.OnClickListener {

    public final static ProjectDetailsDatePickerNegativeListener INSTANCE = new ProjectDetailsDatePickerNegativeListener();
    @Override
    public final void onClick(View it) {
        Log.d("DatePicker Activity", "Dialog Negative Button was clicked");
    }
}
