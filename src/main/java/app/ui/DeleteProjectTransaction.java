/*
 * Realm transaction that removes one project matched by _id. It loads the project, deletes the
 * sessions reached through project._id, and removes the project from the project list of each
 * Folder that links to it. The project itself is deleted last. Since executeTransaction wraps
 * execute, all of these changes commit together.
 */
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

public final class DeleteProjectTransaction implements Realm.Transaction {
    public final ObjectId _id;

    public DeleteProjectTransaction(ObjectId _id) {
        this._id = _id;
    }

    // Deletes the project's sessions, unlinks it from every employee and then deletes the project.
    @Override
    public final void execute(Realm realm) {
        RealmQuery projectQuery = realm.where(Project.class);
        projectQuery.equalTo("_id", _id);
        Project project = (Project) projectQuery.findFirst();
        RealmQuery attendanceQuery = realm.where(Session.class);
        // Sessions are matched through their project link before the project is deleted, while
        // that link can still be followed.
        attendanceQuery.equalTo("project._id", _id);
        Iterator attendanceIterator = attendanceQuery.findAll().iterator();
        while (attendanceIterator.hasNext()) {
            ((Session) attendanceIterator.next()).deleteFromRealm();
        }
        RealmQuery employeeQuery = realm.where(Folder.class);
        // Employees are found by the projects._id path, and the loaded project object is removed
        // from each one's list.
        employeeQuery.equalTo("projects._id", _id);
        Iterator employeeIterator = employeeQuery.findAll().iterator();
        while (employeeIterator.hasNext()) {
            Folder folder = (Folder) employeeIterator.next();
            if (folder == null) continue;
            RealmList projects = folder.getProjects();
            if (projects == null) continue;
            projects.remove(project);
        }
        // A repeated delete finds no project, and there is nothing left to delete.
        if (project != null)
            project.deleteFromRealm();
        Log.d("DELETE PROJECT", "Successfully deleted");
    }
}
