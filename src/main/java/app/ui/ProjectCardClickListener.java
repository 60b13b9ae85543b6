/*
 * Opens the project details screen for the tapped card, passing the project's id as a string extra
 * under _id.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.Project;

import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import org.bson.types.ObjectId;

/* Listener for project card click event
Pass id to details page
 */
public final class ProjectCardClickListener implements View.OnClickListener {

    /**
     * Adapter supplying the project list and the context used to build and start the Intent.
     */
    public final ProjectListAdapter owner;

    public final int position;

    @Override
    public final void onClick(View view) {

        Project project = owner.projects.get(position);
        ObjectId _id = project.getId();

        Intent intent = new Intent(owner.context, ProjectDetailsActivity.class);
        // ObjectId.toString gives its hexadecimal form, so the receiving screen has to parse this
        // string back into an ObjectId.
        intent.putExtra("_id", _id.toString());
        Context context = owner.context;
        // When the adapter has no context, the tap does nothing.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    public ProjectCardClickListener(ProjectListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
