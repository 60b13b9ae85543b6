package app.ads;

import app.employee.a0;
import app.employee.o;

import app.model.Folder;
import app.model.Project;
import app.model.Session;

/**
 * Each save makes the same three calls on realm and returns true only when all of them finish. Any
 * Exception from them gives false and is not rethrown.
 */
public final class RealmWriter {
    public boolean saveAttendance(a0 realm, Session attendance){
        try {
            realm.a();
            realm.v(attendance);
            realm.n();
            return true;
        }catch (Exception e){

            return false;
        }
    }

    public boolean saveAttendanceChecked(a0 realm, Session attendance){
        try {
            realm.a();
            // The checked variants pass o.CHECK_SAME_VALUES_BEFORE_SET as an extra argument to v.
            realm.v(attendance, o.CHECK_SAME_VALUES_BEFORE_SET);
            realm.n();
            return true;
        }catch (Exception e){

            return false;
        }
    }

    public boolean saveEmployeeChecked(a0 realm,Folder employee){
        try {
            realm.a();
            realm.v(employee, o.CHECK_SAME_VALUES_BEFORE_SET);
            realm.n();
            return true;
        }catch (Exception e){

            return false;
        }
    }

    public boolean saveProjectChecked(a0 realm, Project project){
        try {
            realm.a();
            realm.v(project, o.CHECK_SAME_VALUES_BEFORE_SET);
            realm.n();
            return true;
        }catch (Exception e){

            return false;
        }
    }
}
