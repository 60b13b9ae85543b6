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
 * Deleting an employee in one transaction: its links to projects, its sessions, then the employee
 * itself.
 */
public final class DeleteEmployeeCascadeTransaction implements Realm.Transaction {
    public final ObjectId _id;

    public DeleteEmployeeCascadeTransaction(ObjectId _id) {
        this._id = _id;
    }

    // Unlinks the employee from its projects, deletes its sessions and then deletes the employee.
    @Override
    public final void execute(Realm realm) {
        RealmQuery query = realm.where(Folder.class);
        query.equalTo("_id", _id);
        // findFirst returns null when no employee has this id.
        Folder folder = (Folder) query.findFirst();
        RealmQuery query2 = realm.where(Project.class);
        // Each linked project drops the employee and the employee drops the project, so neither
        // side keeps a link to the other.
        query2.equalTo("folders._id", _id);
        Iterator it = query2.findAll().iterator();
        while (it.hasNext()) {
            Project project = (Project) it.next();
            RealmList realmList = project.getEmployees();
            if (realmList != null) {
                realmList.remove(folder);
            }
            if (folder == null) continue;
            RealmList realmList2 = folder.getProjects();
            if (realmList2 == null) continue;
            realmList2.remove(project);
        }
        RealmQuery query3 = realm.where(Session.class);
        // Sessions are found through their employee link, so this must run before the employee is
        // deleted below.
        query3.equalTo("employee._id", _id);
        Iterator it2 = query3.findAll().iterator();
        while (it2.hasNext()) {
            ((Session) it2.next()).deleteFromRealm();
        }
        // A repeated delete finds no employee, and there is nothing left to delete.
        if (folder != null)
            folder.deleteFromRealm();
        Log.d("DELETE EMPLOYEE", "Successfully deleted");
    }
}
