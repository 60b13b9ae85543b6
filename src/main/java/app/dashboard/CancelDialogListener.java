/*
 * Cancels whichever dialog fired the click, so one shared stateless INSTANCE can serve as the
 * cancel button of any dialog.
 */
package app.dashboard;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
