/*
 * Logs a debug message when a date picker dialog is cancelled; it holds no state, so the shared
 * INSTANCE can be reused.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;

public final class DatePickerCancelListener implements DialogInterface.OnCancelListener {
    public static final DatePickerCancelListener INSTANCE = new DatePickerCancelListener();

    public DatePickerCancelListener() {
    }

    @Override
    public final void onCancel(DialogInterface it) {
        Log.d("DatePicker Activity", "Dialog was cancelled");
    }
}
