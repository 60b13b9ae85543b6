package app.ui;

import android.util.Log;

import app.model.Folder;
import app.model.Project;
import app.model.Session;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.Iterator;

import org.bson.types.ObjectId;

/**
 * Deleting a project in one transaction: its sessions, its place in every folder's project list,
 * then the project itself.
 */
public final class DeleteProjectTransaction implements Realm.Transaction {
    public final ObjectId _id;

    public DeleteProjectTransaction(ObjectId _id) {
        this._id = _id;
    }

    // Deletes the project's sessions, unlinks it from every employee and then deletes the project.
    @Override
    public final void execute(Realm realm) {
        // findFirst returns null when no project has this id.
        RealmQuery query = realm.where(Project.class);
        query.equalTo("_id", _id);
        Project project = (Project) query.findFirst();
        // Sessions are found through their project link, so this must run while the project still
        // exists.
        RealmQuery query2 = realm.where(Session.class);
        query2.equalTo("project._id", _id);
        Iterator it = query2.findAll().iterator();
        while (it.hasNext()) {
            ((Session) it.next()).deleteFromRealm();
        }
        RealmQuery query3 = realm.where(Folder.class);
        query3.equalTo("projects._id", _id);
        Iterator it2 = query3.findAll().iterator();
        while (it2.hasNext()) {
            Folder folder = (Folder) it2.next();
            if (folder == null) continue;
            RealmList realmList = folder.getProjects();
            if (realmList == null) continue;
            // Each folder drops the project from its list before the project itself is deleted
            // below.
            realmList.remove(project);
        }
        // A repeated delete finds no project, and there is nothing left to delete.
        if (project != null)
            project.deleteFromRealm();
        Log.d("DELETE PROJECT", "Successfully deleted");
    }
}
