/*
 * Click handler that forwards a click to the project editor's save button through performClick, so
 * this control runs exactly the same save path as pressing save directly.
 */
package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditProject;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectButtonForwardListener implements View.OnClickListener {
    public final AddEditProject activity;
    public ProjectButtonForwardListener(AddEditProject activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View saveButton = activity.getBtnSave();
        saveButton.performClick();
    }
}
