/*
 * Realm transaction body that reads the project from the adapter's projectId when execute runs,
 * not when it is built. The employee id is fixed at construction.
 */
package app.ui;

import app.model.Folder;
import app.model.Project;
import app.model.Session;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;

/**
 * Removes one employee from the adapter's project together with that employee's attendance there.
 */
public final class DeleteProjectAttendanceTransaction implements Realm.Transaction {
    public final EmployeeAttendanceAdapter adapter;
    public final ObjectId objectId;


    public DeleteProjectAttendanceTransaction(ObjectId objectId, EmployeeAttendanceAdapter adapter) {
        this.objectId = objectId;
        this.adapter = adapter;
    }

    // Unlinks the employee and the project, then deletes the employee's attendance in that project.
    @Override
    public final void execute( Realm realm) {
         Intrinsics.checkNotNullParameter(this.objectId, "$_id");
         Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(realm, "r");
        // Either lookup may find nothing. Each unlink below is skipped when its owner is missing,
        // so one absent record does not stop the rest.
        final Folder folder = realm.where(Folder.class).equalTo("_id", this.objectId).findFirst();
        final Project project = realm.where(Project.class).equalTo("_id", this.adapter.projectId).findFirst();
        if (folder != null) {
            RealmList projects = folder.getProjects();
            if (projects != null) {
                projects.remove(project);
            }
        }
        if (project != null) {
            RealmList folders = project.getEmployees();
            if (folders != null) {
                folders.remove(folder);
            }
        }
        // Sessions are matched by the two ids rather than the looked-up objects, so they are
        // deleted even when the employee or project record was not found.
        RealmResults<Session> findAll = realm.where(Session.class).equalTo("project._id", this.adapter.projectId).equalTo("employee._id", this.objectId).findAll();
         Iterator<Session> it = findAll.iterator();
        while (it.hasNext()) {
            it.next().deleteFromRealm();
        }
    }
}
