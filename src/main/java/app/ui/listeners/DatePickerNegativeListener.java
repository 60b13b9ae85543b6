/*
 * A single shared click handler for a date picker's negative button; it only writes a debug log
 * line and changes no state.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

public final class DatePickerNegativeListener implements View.OnClickListener {

    public final static DatePickerNegativeListener INSTANCE = new DatePickerNegativeListener();
    @Override
    public final void onClick(View it) {
        Log.d("DatePicker Activity", "Dialog Negative Button was clicked");
    }
}
