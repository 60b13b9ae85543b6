/*
 * Makes a click act like the system back action on the project details screen by passing it to
 * that activity's back-press dispatcher, so registered callbacks run.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.ProjectDetailsActivity;

/**
 * Forwards clicks to the activity's back-press dispatcher.
 */
public final class ProjectBackPressListener implements View.OnClickListener {
    private final ProjectDetailsActivity activity;

    public ProjectBackPressListener(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
