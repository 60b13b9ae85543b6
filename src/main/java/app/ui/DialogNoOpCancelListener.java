/*
 * Stateless button handler that only cancels the dialog it was clicked in. Holding no state, it is
 * exposed as one shared INSTANCE.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogNoOpCancelListener implements DialogInterface.OnClickListener {
    public static final DialogNoOpCancelListener INSTANCE = new DialogNoOpCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
