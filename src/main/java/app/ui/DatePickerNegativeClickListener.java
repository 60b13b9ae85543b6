/*
 * A single shared instance for a date picker dialog's negative button; a click only writes a debug
 * log line and changes no state.
 */
package app.ui;

import android.util.Log;
import android.view.View;

public final class DatePickerNegativeClickListener implements View.OnClickListener {
    public static final DatePickerNegativeClickListener INSTANCE = new DatePickerNegativeClickListener();

    @Override
    public final  void onClick( View view) {
        Log.d("DatePicker Activity", "Dialog Negative Button was clicked");
    }
}
