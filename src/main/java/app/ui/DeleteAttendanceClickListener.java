package app.ui;

import android.content.DialogInterface;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;

/**
 * Runs the delete when a dialog button is clicked; the button id is not used.
 */
public final class DeleteAttendanceClickListener implements   DialogInterface.OnClickListener {
    public final EmployeeAttendanceAdapter  adapter;
    public final ObjectId objectId;


    public DeleteAttendanceClickListener(EmployeeAttendanceAdapter adapter, ObjectId objectId) {
        this.adapter = adapter;
        this.objectId = objectId;
    }

    @Override
    public final  void onClick( DialogInterface dialogInterface, int which) {
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(objectId, "$_id");
        // The adapter's realm is closed and replaced with the default instance before the
        // transaction runs. executeTransaction runs on the calling thread and returns when the
        // transaction ends.
        adapter.realm.close();
        Realm   realm = Realm.getDefaultInstance();
         Intrinsics.checkNotNullExpressionValue(realm, "getDefaultInstance()");
         Intrinsics.checkNotNullParameter(realm, "<set-?>");
        adapter.realm = realm;
        realm.executeTransaction(new DeleteEmployeeTransaction(objectId));
    }
}
