/*
 * Logs a debug line when a dialog is cancelled. The single stateless INSTANCE can be shared by
 * every dialog that uses it.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

public final class LogCancelListener implements DialogInterface.OnCancelListener {
    public static final LogCancelListener INSTANCE = new LogCancelListener();

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Log.d("DatePicker Activity", "Dialog was cancelled");
    }
}
