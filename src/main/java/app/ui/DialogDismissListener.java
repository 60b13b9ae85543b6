/*
 * Stateless button handler whose only action is cancelling the clicked dialog. Because it keeps no
 * state, one shared INSTANCE can serve any dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
