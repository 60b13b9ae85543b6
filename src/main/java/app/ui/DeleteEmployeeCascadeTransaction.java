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
        RealmQuery employeeQuery = realm.where(Folder.class);
        employeeQuery.equalTo("_id", _id);
        // findFirst returns null when no employee has this id.
        Folder folder = (Folder) employeeQuery.findFirst();
        RealmQuery projectQuery = realm.where(Project.class);
        // Each linked project drops the employee and the employee drops the project, so neither
        // side keeps a link to the other.
        projectQuery.equalTo("folders._id", _id);
        Iterator projectIterator = projectQuery.findAll().iterator();
        while (projectIterator.hasNext()) {
            Project project = (Project) projectIterator.next();
            RealmList employees = project.getEmployees();
            if (employees != null) {
                employees.remove(folder);
            }
            if (folder == null) continue;
            RealmList projects = folder.getProjects();
            if (projects == null) continue;
            projects.remove(project);
        }
        RealmQuery attendanceQuery = realm.where(Session.class);
        // Sessions are found through their employee link, so this must run before the employee is
        // deleted below.
        attendanceQuery.equalTo("employee._id", _id);
        Iterator attendanceIterator = attendanceQuery.findAll().iterator();
        while (attendanceIterator.hasNext()) {
            ((Session) attendanceIterator.next()).deleteFromRealm();
        }
        // A repeated delete finds no employee, and there is nothing left to delete.
        if (folder != null)
            folder.deleteFromRealm();
        Log.d("DELETE EMPLOYEE", "Successfully deleted");
    }
}
