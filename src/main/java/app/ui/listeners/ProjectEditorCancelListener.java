/*
 * Click handler for the project editor's cancel control; it goes through the editor's
 * onBackPressed, the same handler the system back key reaches.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditProject;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectEditorCancelListener implements View.OnClickListener{


    public final AddEditProject activity;

    public ProjectEditorCancelListener(AddEditProject activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
