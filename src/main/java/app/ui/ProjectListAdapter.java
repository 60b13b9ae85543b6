/*
 * Binds a Realm result set of projects to RecyclerView rows showing the name, the description and
 * either "Done" or a count of days until or past the end date. Each row gets a click listener on
 * the card, a long-click listener on the holder and a popup listener on its expand button, the
 * first and last carrying the bound position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import app.model.Project;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmResults;

public final class ProjectListAdapter extends RecyclerView.Adapter {
    public Realm realm;
    public final RealmResults<Project> projects;
    public final Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvl_projects, parent, false);
        return new ProjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
        TextView textView = viewHolder.nameText;
        Object item = projects.get(position);
        Intrinsics.checkNotNull(item);
        textView.setText(((Project) item).getName());
        textView = viewHolder.descriptionText;
        item = projects.get(position);
        Intrinsics.checkNotNull(item);
        textView.setText(((Project) item).getDescription());
        Project p = (Project) projects.get(position);

        long daysLeft;
        // Only an isDone of exactly true shows "Done"; null or false falls through to the
        // deadline, which then must be non-null.
        if (p == null ? false : Intrinsics.areEqual(p.isDone(), true)) {
            viewHolder.daysRemainingText.setText("Done");
        } else {
            item = projects.get(position);
            Intrinsics.checkNotNull(item);
            Date projectDeadline = ((Project) item).getEndDate();
            Intrinsics.checkNotNull(projectDeadline);
            // Dividing by 86,400,000 ms per day truncates toward zero: 36 hours left gives 1, 36
            // hours overdue gives -1, and less than a day either way gives 0, shown as "0 days
            // left".
            daysLeft = (projectDeadline.getTime() - System.currentTimeMillis()) / (long) 86400000;
            // A negative count is flipped for display, so -3 becomes "Overdue by 3 days".
            String suffix = daysLeft < 0L ? "Overdue by " + (daysLeft * -1) + " days" : daysLeft + " days left";
            viewHolder.daysRemainingText.setText(suffix);
        }

        holder.itemView.setOnClickListener(new ProjectCardClickListener(this, position));

        // only the last row hides its divider; recycled rows get it back
        if (position == projects.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnLongClickListener(new HolderLongClickListener(viewHolder));

        // Only the expand button opens the project popup; the whole card handles plain clicks.
        viewHolder.expandButton.setOnClickListener(new ProjectPopupClickListener(viewHolder, this, position));
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    public ProjectListAdapter(Context context, RealmResults<Project> projectList) {
        super();
        this.context = context;
        this.projects = projectList;
    }

}
