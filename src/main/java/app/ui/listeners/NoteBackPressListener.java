/*
 * Makes a click act like the system back action on the note add/edit screen, sending it through
 * the activity's back-press dispatcher so registered callbacks run.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditNote;

/**
 * Forwards clicks to the activity's back-press dispatcher.
 */
public final class NoteBackPressListener implements View.OnClickListener {
    private final AddEditNote activity;

    public NoteBackPressListener(AddEditNote activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
