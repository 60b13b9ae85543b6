/*
 * Dismisses the AlertDialog passed in at construction each time the view it is set on is clicked,
 * and does nothing else.
 */
package app.dashboard;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class AlertDismissOnClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public AlertDismissOnClickListener(AlertDialog alertDialog) {
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
