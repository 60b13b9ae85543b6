package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final ProjectListAdapter owner;

    public CancelDialogListener(ProjectListAdapter owner) {
        this.owner = owner;
    }

    /// <summary>
    /// Cancels the dialog and notifies the adapter that its data has changed.
    /// </summary>
    /// <param name="dialog">: The dialog to cancel.
    /// </param>
    /// <param name="which">: The button that was clicked.
    /// </param>
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(owner,"this$0");
        dialog.cancel();
        // Notifying after the cancel rebinds every row of the owning adapter, not only the row the
        // dialog was opened for.
        owner.notifyDataSetChanged();
    }
}
