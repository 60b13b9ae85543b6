/*
 * Routes a click to the note screen's save button with performClick, so that button's own listener
 * runs as if it were tapped.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditNote;

/**
 * Forwards clicks to the activity's save button.
 */
public final class NoteSaveForwarder implements View.OnClickListener {
    private final AddEditNote activity;

    public NoteSaveForwarder(AddEditNote activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getSaveButton().performClick();
    }
}
