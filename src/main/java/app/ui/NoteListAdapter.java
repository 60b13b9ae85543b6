/*
 * Shows notes from a Realm result set as RecyclerView rows, each with a title, a description and a
 * tinted colour swatch. Every bound row gets a click listener and a long-click popup listener
 * carrying the adapter and position. openNote starts the AddEditNote activity for an existing
 * note.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditNote;

import org.bson.types.ObjectId;

import app.model.Note;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmResults;

public final class NoteListAdapter extends RecyclerView.Adapter {
    public Realm realm;
    /**
     * Row count and row content both come from this result set, so a position indexes it directly.
     */
    public final RealmResults<Note> notes;
    public final Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvl_main_notes, parent, false);
        return new NoteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        TextView textView = viewHolder.titleView;
        Object item = notes.get(position);
        // checkNotNull throws if the note at this position is null.
        Intrinsics.checkNotNull(item);
        textView.setText(((Note) item).getTitle());
        textView = viewHolder.descriptionView;
        item = notes.get(position);
        Intrinsics.checkNotNull(item);
        textView.setText(((Note) item).getDescription());
        Drawable background = viewHolder.colorView.getBackground();
        Object note = notes.get(position);
        Intrinsics.checkNotNull(note);
        // The colour must also be non-null, since it is unboxed for setTint.
        Integer color = ((Note) note).getColor();
        Intrinsics.checkNotNull(color);
        background.setTint(color);
        // Both listeners keep the position seen at bind time and act on the note at that index
        // when triggered.
        holder.itemView.setOnClickListener(new NoteItemClickListener(this, position));
        holder.itemView.setOnLongClickListener(new PopupLongClickListener(viewHolder, this, position));
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public final void openNote(ObjectId noteId) {
        Intent intent = new Intent(this.context, AddEditNote.class);
        intent.putExtra("isNewNote", false);
        // The id travels as its string form under "_id", with "isNewNote" set to false.
        intent.putExtra("_id", noteId.toString());
        // With a null context the intent is built but no activity starts.
        if (this.context != null) {
            this.context.startActivity(intent);
        }
    }

    public NoteListAdapter(Context context, RealmResults<Note> noteList) {
        super();
        this.context = context;
        this.notes = noteList;
    }

}
