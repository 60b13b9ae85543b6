package app.ui;

import android.content.DialogInterface;

import org.bson.types.ObjectId;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that deletes the record with attendanceId through the owning fragment's
 * realm.
 */
public final class DeleteAttendanceListener implements DialogInterface.OnClickListener {
    public final ObjectId attendanceId;
    public final NoteListAdapter owner;

    public DeleteAttendanceListener(NoteListAdapter owner, ObjectId objectId) {
        this.owner = owner;
        this.attendanceId = objectId;
    }

    /// <summary>
    /// Gives the fragment a fresh default realm and runs a DeleteNoteTransaction for the given id on it.
    /// </summary>
    /// <param name="dialog">: The dialog that was clicked.
    /// </param>
    /// <param name="which">: The button that was clicked.
    /// </param>
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(attendanceId, "$_id");
        // The which argument is ignored, so any button wired to this listener deletes. The
        // fragment's realm field is replaced first, so the delete runs on the new instance; the
        // instance from an earlier click is closed.
        if (owner.realm != null)
            owner.realm.close();
        Realm defaultRealm = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultRealm, "getDefaultInstance()");
        Intrinsics.checkNotNullParameter(defaultRealm, "<set-?>");
        owner.realm = defaultRealm;
        Realm fragmentRealm = owner.realm;

        fragmentRealm.executeTransaction(new DeleteNoteTransaction(attendanceId));
    }
}
