/*
 * Holds the title, description and color views of one note row. They are looked up once when the
 * holder is created, so binds can reuse them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView descriptionView;
    public View colorView;

    public NoteViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.rvl_notes_title);
        this.descriptionView = this.itemView.findViewById(R.id.rvl_notes_description);
        View viewById3 = this.itemView.findViewById(R.id.rvl_notes_color);
        this.colorView = viewById3;
    }
}
