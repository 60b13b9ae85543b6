package app.ui;

import android.content.DialogInterface;

import io.realm.Realm;

import org.bson.types.ObjectId;

public final class EmployeeDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ObjectId _id;
    public final EmployeeAdapter employeeAdapter;

    public EmployeeDeleteConfirmListener(EmployeeAdapter employeeAdapter, ObjectId _id) {
        this.employeeAdapter = employeeAdapter;
        this._id = _id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Realm defaultInstance = Realm.getDefaultInstance();
        // The adapter keeps the instance opened here, replacing any instance from an earlier
        // click, which is closed first.
        if (employeeAdapter.realm != null)
            employeeAdapter.realm.close();
        employeeAdapter.realm = defaultInstance;
        // Runs on this thread. If the transaction throws, Realm cancels it and nothing is deleted.
        defaultInstance.executeTransaction(new DeleteEmployeeTransaction(_id));
    }
}
