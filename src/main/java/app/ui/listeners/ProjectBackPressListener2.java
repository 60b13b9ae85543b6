package app.ui.listeners;

import android.view.View;

import com.talretix.projectmanager.ui.AddEditProject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back click for the project editor. It goes through onBackPressed, matching the system Back key.
 */
public final class ProjectBackPressListener2 implements View.OnClickListener{


    public final AddEditProject activity;

    public ProjectBackPressListener2(AddEditProject activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        AddEditProject activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
