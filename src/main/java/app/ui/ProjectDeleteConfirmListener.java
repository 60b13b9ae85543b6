package app.ui;

import android.content.DialogInterface;

import io.realm.Realm;

import org.bson.types.ObjectId;

public final class ProjectDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ObjectId _id;
    public final ProjectListAdapter projectListAdapter;

    public ProjectDeleteConfirmListener(ProjectListAdapter projectListAdapter, ObjectId _id) {
        this.projectListAdapter = projectListAdapter;
        this._id = _id;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Realm defaultInstance = Realm.getDefaultInstance();
        // The adapter keeps the instance opened here, replacing any instance from an earlier
        // click, which is closed first.
        if (projectListAdapter.realm != null)
            projectListAdapter.realm.close();
        projectListAdapter.realm = defaultInstance;
        // Runs on this thread. If the transaction throws, Realm cancels it and nothing is deleted.
        defaultInstance.executeTransaction(new DeleteProjectTransaction(_id));
    }
}
