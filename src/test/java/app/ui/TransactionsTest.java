package app.ui;

import static app.Fixtures.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.dashboard.ClearAllTablesTransaction;
import app.model.Document;
import app.model.Folder;
import app.model.Note;
import app.model.Project;
import app.model.Session;
import app.model.Tag;
import io.realm.Realm;

/** The transactions that the delete and clear jobs run, on the store as the app fills it. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    @Test
    public void deletingAProjectRemovesItsAttendanceAndItsLinksOnly() {
        Project bridge = project("Bridge", "01-01-2020", "01-02-2020", false);
        Project tower = project("Tower", "01-01-2020", "01-02-2020", false);
        Folder asha = employee("Asha", "Mason", 500f, bridge, tower);
        attendance(asha, bridge, "02-01-2020", "Present", 0f, 0f, 500f);
        attendance(asha, tower, "02-01-2020", "Absent", 0f, 0f, 0f);
        Realm.getDefaultInstance().executeTransaction(new DeleteProjectTransaction(bridge.getId()));
        assertNull(find(Project.class, bridge.getId()));
        assertEquals(1, count(Session.class));
        assertEquals(tower.getId(), Realm.getDefaultInstance().where(Session.class).findFirst().getProject().getId());
        Folder kept = find(Folder.class, asha.getId());
        assertEquals(1, kept.getProjects().size());
        assertEquals(tower.getId(), kept.getProjects().get(0).getId());
    }

    @Test
    public void deletingAnEmployeeRemovesItItsLinksAndAllItsAttendance() {
        Project bridge = project("Bridge", "01-01-2020", "01-02-2020", false);
        Folder asha = employee("Asha", "Mason", 500f, bridge);
        Folder ravi = employee("Ravi", "Welder", 600f, bridge);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        bridge.getEmployees().add(asha);
        bridge.getEmployees().add(ravi);
        realm.commitTransaction();
        attendance(asha, bridge, "02-01-2020", "Present", 0f, 0f, 500f);
        attendance(ravi, bridge, "02-01-2020", "Present", 0f, 0f, 600f);
        realm.executeTransaction(new DeleteEmployeeTransaction(asha.getId()));
        assertNull(find(Folder.class, asha.getId()));
        assertEquals(1, count(Session.class));
        assertEquals(1, find(Project.class, bridge.getId()).getEmployees().size());
        assertEquals(ravi.getId(), find(Project.class, bridge.getId()).getEmployees().get(0).getId());
    }

    @Test
    public void removingAnEmployeeFromAProjectKeepsTheEmployeeAndItsOtherAttendance() {
        Project bridge = project("Bridge", "01-01-2020", "01-02-2020", false);
        Project tower = project("Tower", "01-01-2020", "01-02-2020", false);
        Folder asha = employee("Asha", "Mason", 500f, bridge, tower);
        attendance(asha, bridge, "02-01-2020", "Present", 0f, 0f, 500f);
        attendance(asha, tower, "02-01-2020", "Present", 0f, 0f, 500f);
        EmployeeAttendanceAdapter adapter = new EmployeeAttendanceAdapter(RuntimeEnvironment.getApplication(), bridge.getId(),
                Realm.getDefaultInstance().where(Folder.class).findAll(), new Date());
        Realm.getDefaultInstance().executeTransaction(new DeleteProjectAttendanceTransaction(asha.getId(), adapter));
        Folder kept = find(Folder.class, asha.getId());
        assertNotNull(kept);
        assertEquals(1, kept.getProjects().size());
        assertEquals(tower.getId(), kept.getProjects().get(0).getId());
        assertEquals(1, count(Session.class));
        assertEquals(tower.getId(), Realm.getDefaultInstance().where(Session.class).findFirst().getProject().getId());
    }

    @Test
    public void clearingEmptiesEveryTable() {
        Project bridge = project("Bridge", "01-01-2020", "01-02-2020", false);
        Folder asha = employee("Asha", "Mason", 500f, bridge);
        attendance(asha, bridge, "02-01-2020", "Present", 0f, 0f, 500f);
        transaction(bridge, "Expense", 20f, "Other");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new Note());
        realm.copyToRealmOrUpdate(new Tag());
        realm.commitTransaction();
        realm.executeTransaction(ClearAllTablesTransaction.INSTANCE);
        for (Class<? extends io.realm.RealmModel> table : new Class[]{Project.class, Folder.class, Session.class, Document.class, Note.class, Tag.class}) {
            assertEquals(table.getSimpleName(), 0, count(table));
        }
    }
}
