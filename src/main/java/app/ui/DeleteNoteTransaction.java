/*
 * Realm transaction body that finds the Note whose _id equals the stored id, deletes it from the
 * Realm it is executed on, and then logs the deletion.
 */
package app.ui;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmQuery;

import app.model.Note;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;

public final class DeleteNoteTransaction implements Realm.Transaction {
    public final ObjectId noteId;

    public DeleteNoteTransaction(ObjectId objectId) {
        this.noteId = objectId;
    }

    @Override
    public final void execute(Realm realm) {
        Intrinsics.checkNotNullParameter(noteId, "$_id");
        Intrinsics.checkNotNullParameter(realm, "r");
        RealmQuery<Note> query = realm.where(Note.class);
        query.equalTo("_id", noteId);
        Note note = query.findFirst();
        // When no note has that id, checkNotNull throws. Execution leaves before deleteFromRealm
        // and before the log line.
        Intrinsics.checkNotNull(note);
        note.deleteFromRealm();
        Log.d("DELETE NOTE", "Successfully deleted");
    }
}
