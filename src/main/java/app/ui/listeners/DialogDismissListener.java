/*
 * Click handler that closes the alert dialog given at construction, so any button it is attached
 * to simply dismisses that dialog and does nothing else.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;


import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        dialog.dismiss();
    }


}
