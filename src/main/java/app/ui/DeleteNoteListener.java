/*
 * Dialog button handler that deletes an expense: any button press runs DeleteExpenseTransaction
 * for the stored id inside a write transaction on the adapter's Realm.
 */
package app.ui;

import android.content.DialogInterface;

import org.bson.types.ObjectId;

public final class DeleteNoteListener implements DialogInterface.OnClickListener {
    public final ExpenseAdapter owner;
    public final ObjectId noteId;

    public DeleteNoteListener(ExpenseAdapter owner, ObjectId noteId){
        this.owner = owner;
        this.noteId = noteId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.realm.executeTransaction(new DeleteExpenseTransaction(noteId));
    }
}
