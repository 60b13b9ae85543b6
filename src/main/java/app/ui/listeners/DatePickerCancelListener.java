/*
 * Logs a debug message each time a date picker dialog is cancelled, and one shared INSTANCE serves
 * every dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

public final class DatePickerCancelListener implements DialogInterface.OnCancelListener {

    public static final DatePickerCancelListener INSTANCE = new DatePickerCancelListener();

    @Override
    public final void onCancel(DialogInterface it) {
        Log.d("DatePicker Activity", "Dialog was cancelled");
    }
}
