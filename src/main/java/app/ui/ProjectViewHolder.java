/*
 * Holds the views of one project row, looked up once in the constructor, and exposes the expand
 * icon through getExpandButton. Clicks on the whole row go to the ProjectToastListener registered
 * in the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import kotlin.NotImplementedError;

public final class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public TextView nameText;
    public TextView descriptionText;
    public TextView daysRemainingText;
    public ImageView expandButton;
    public View divider;

    public ProjectViewHolder(@NonNull View v)
    {
        super(v);
        // The listener gets this holder before the fields below are assigned. They are set by the
        // time any click arrives, because clicks come only after construction.
        v.setOnClickListener(new ProjectToastListener(this));
        nameText = itemView.findViewById(R.id.rvl_projects_projectName);
        descriptionText = itemView.findViewById(R.id.rvl_projects_projectDescription);
        daysRemainingText = itemView.findViewById(R.id.rvl_projects_daysRemaining);
        expandButton = itemView.findViewById(R.id.rvl_projects_expandButton);
        divider = itemView.findViewById(R.id.rvl_projects_divider);
    }

    @Override
    public void onClick(View v)
    {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final ImageView getExpandButton() {
        return expandButton;
    }
}
