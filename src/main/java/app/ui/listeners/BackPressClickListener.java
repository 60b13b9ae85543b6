/*
 * Sends a click on to the activity's back-press dispatcher, so the button acts like the system
 * back action, including any callbacks registered on that dispatcher.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditProject;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final AddEditProject activity;

    public BackPressClickListener(AddEditProject addEditProject) {
        activity = addEditProject;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
