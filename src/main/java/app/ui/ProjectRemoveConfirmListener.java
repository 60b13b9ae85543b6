package app.ui;

import android.content.DialogInterface;

import io.realm.Realm;

import org.bson.types.ObjectId;

/**
 * Confirm handler of the remove dialog. Runs DeleteProjectAttendanceTransaction for recordId on a
 * fresh default Realm.
 */
public final class ProjectRemoveConfirmListener implements DialogInterface.OnClickListener
{
    public final EmployeeAttendanceAdapter adapter;
    public final ObjectId recordId;

    public ProjectRemoveConfirmListener(final EmployeeAttendanceAdapter adapter, final ObjectId _id)
    {
        this.adapter = adapter;
        this.recordId = _id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {

        // Closes and replaces the adapter's realm field, so later binds in that adapter query this
        // new instance.
        adapter.realm.close();
        adapter.realm = Realm.getDefaultInstance();
        adapter.realm.executeTransaction(new DeleteProjectAttendanceTransaction(recordId, adapter));
    }
}
