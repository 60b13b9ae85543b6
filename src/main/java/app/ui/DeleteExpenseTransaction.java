/*
 * Realm transaction body that deletes the one Document whose _id equals the given id, then logs
 * the result.
 */
package app.ui;

import android.util.Log;

import app.model.Document;
import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;

public final class DeleteExpenseTransaction implements Realm.Transaction {
    public final ObjectId objectId;


    public DeleteExpenseTransaction(ObjectId objectId) {
        this.objectId = objectId;
    }

    @Override
    public final void execute( Realm realm) {
         Intrinsics.checkNotNullParameter(objectId, "$_id");
        Intrinsics.checkNotNullParameter(realm, "r");
        Document findFirst = realm.where(Document.class).equalTo("_id", objectId).findFirst();
        // When no Document matches, this throws, so nothing is deleted and the success line is not
        // logged.
        Intrinsics.checkNotNull(findFirst);
        findFirst.deleteFromRealm();
        Log.d("DELETE EXPENSE", "Successfully deleted");
    }
}
