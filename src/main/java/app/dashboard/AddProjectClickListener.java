/*
 * Click handler that opens the AddEditProject screen in new-project mode, launched from the host
 * activity of a ProjectsFragment.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.talretix.projectmanager.ui.AddEditProject;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddProjectClickListener implements View.OnClickListener {
    public final ProjectsFragment fragment;

    public AddProjectClickListener(ProjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getActivity is null once the fragment is detached; the click then does nothing instead
        // of starting the screen.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, AddEditProject.class);
            // The boolean extra is the only data sent, so no project id goes with the new-project
            // request.
            intent.putExtra("isNewProject", true);
            activity.startActivity(intent);
        }
    }
}
