/*
 * Starts the AddEditNote screen from the owning NotesFragment's activity on click, with the extra
 * marking it as a new note.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talretix.projectmanager.ui.AddEditNote;

public final class AddNoteClickListener implements View.OnClickListener {
    public final NotesFragment owner;

    public AddNoteClickListener(NotesFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = owner.getActivity();
        // getActivity is null while the fragment is detached, and then no screen is started.
        if (activity != null) {
            Intent intent = new Intent(activity, AddEditNote.class);
            // Assign boolean for new note
            intent.putExtra("isNewNote", true);
            activity.startActivity(intent);
        }
    }
}
