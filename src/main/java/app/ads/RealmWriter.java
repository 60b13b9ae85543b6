package app.ads;

import app.model.Folder;
import app.model.Project;
import app.model.Session;

import io.realm.ImportFlag;
import io.realm.Realm;

/**
 * Each save makes the same three calls on realm and returns true only when all of them finish. Any
 * Exception from them cancels the open transaction and gives false; it is not rethrown.
 */
public final class RealmWriter {
    public boolean saveAttendance(Realm realm, Session attendance){
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(attendance);
            realm.commitTransaction();
            return true;
        }catch (Exception e){
            // A failed write is cancelled, so the realm takes later transactions.
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        }
    }

    public boolean saveAttendanceChecked(Realm realm, Session attendance){
        try {
            realm.beginTransaction();
            // The checked variants pass ImportFlag.CHECK_SAME_VALUES_BEFORE_SET as an extra argument
            // to copyToRealmOrUpdate.
            realm.copyToRealmOrUpdate(attendance, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            realm.commitTransaction();
            return true;
        }catch (Exception e){
            // A failed write is cancelled, so the realm takes later transactions.
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        }
    }

    public boolean saveEmployeeChecked(Realm realm, Folder employee){
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(employee, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            realm.commitTransaction();
            return true;
        }catch (Exception e){
            // A failed write is cancelled, so the realm takes later transactions.
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        }
    }

    public boolean saveProjectChecked(Realm realm, Project project){
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(project, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            realm.commitTransaction();
            return true;
        }catch (Exception e){
            // A failed write is cancelled, so the realm takes later transactions.
            if (realm.isInTransaction())
                realm.cancelTransaction();
            return false;
        }
    }
}
