/*
 * Handles a click by asking the user to confirm clearing all data; a Yes answer goes to a
 * ConfirmClickListener bound to the same settings fragment, and No goes to the shared
 * CancelDialogListener.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

public final class ClearAllDataClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlertDialog.Builder builder = null;
        Context context = fragment.getContext();
        // A detached fragment has no context, so the builder stays null, both later blocks are
        // skipped, and the click shows nothing.
        if (context != null) {
            builder = new AlertDialog.Builder(context);
        }

        if (builder != null) {
            builder.setMessage("Are You sure you want to Clear All Data?\nData can't be restored once deleted.");
            ConfirmClickListener confirmListener = new ConfirmClickListener(fragment);
            builder.setPositiveButton("Yes", confirmListener);
            CancelDialogListener cancelListener = CancelDialogListener.INSTANCE;
            builder.setNegativeButton("No", cancelListener);
        }

        if (builder != null) {
            builder.show();
        }

    }

    public ClearAllDataClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
