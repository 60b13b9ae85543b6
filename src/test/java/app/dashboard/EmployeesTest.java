/*
 * Exercises the employee screens under Robolectric against the Realm store the app uses: the
 * employees tab of MainActivity, its row popup menu through EmployeeMenuItemListener, and the
 * AddEditEmployee editor. Records are seeded with the static Fixtures helpers and screens are
 * driven by clicks and typed text. Results are checked both on screen and by counting or fetching
 * stored Folder and Session objects. Where a test needs the editor, it starts it from the very
 * Intent the main screen launched, so the editor reads the extras the list actually sends.
 */
package app.dashboard;

import static app.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditEmployee;
import com.talretix.projectmanager.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.Fixtures;
import app.model.Folder;
import app.model.Project;
import app.model.Session;
import app.ui.EmployeeAdapter;
import app.ui.EmployeeMenuItemListener;

@RunWith(RobolectricTestRunner.class)
public class EmployeesTest {

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rv_mainEmployees);
    }

    /**
     * setup() runs create, start and resume, so the returned editor has already read its intent
     * extras and filled its fields before any assertion.
     */
    private static AddEditEmployee editor(Intent intent) {
        return Robolectric.buildActivity(AddEditEmployee.class, intent).setup().get();
    }

    @Test
    public void listShowsNameAndDesignationAndRefreshes() {
        employee("Asha", "Mason", 500f);
        MainActivity main = tab(R.id.nav_employees);
        View first = row(list(main), 0);
        assertEquals("Asha", text(first, R.id.rvl_main_employees_name));
        assertEquals("Mason", text(first, R.id.rvl_main_employees_designation));
        // Ravi is stored while the list is already on screen; after idle the adapter reports 2
        // rows, so the list follows store changes without the tab being reopened.
        employee("Ravi", "Welder", 600f);
        idle();
        assertEquals(2, list(main).getAdapter().getItemCount());
        assertEquals("Welder", text(row(list(main), 1), R.id.rvl_main_employees_designation));
    }

    @Test
    public void addButtonOpensANewEmployee() {
        MainActivity main = tab(R.id.nav_employees);
        main.findViewById(R.id.fab_addEmployee).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddEditEmployee.class.getName(), intent.getComponent().getClassName());
        // This flag puts the editor in create mode; the false default means the assertion fails if
        // the extra was not sent at all.
        assertTrue(intent.getBooleanExtra("isNewEmployee", false));
    }

    @Test
    public void editFromTheMenuOpensTheEmployeePrefilled() {
        Folder asha = employee("Asha", "Mason", 500f);
        MainActivity main = tab(R.id.nav_employees);
        EmployeeAdapter adapter = (EmployeeAdapter) list(main).getAdapter();
        // The listener is built for the adapter and row 0, Asha, the only row, and is handed the
        // edit item of the employee row popup menu.
        new EmployeeMenuItemListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_employee_main_rv, R.id.rvlMenu_main_employees_edit));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The list passes the employee's ObjectId as hex text, which the editor parses back to
        // load the record.
        assertEquals(asha.getId().toHexString(), intent.getStringExtra("_id"));
        AddEditEmployee editor = editor(intent);
        assertEquals("Edit Employee", editor.getSupportActionBar().getTitle());
        assertEquals("Update", ((Button) editor.findViewById(R.id.aee_btn_save)).getText().toString());
        assertEquals("Asha", text(editor.getWindow().getDecorView(), R.id.aee_empName));
        // Basic pay is stored as a float, so 500f comes back into the field as the text 500.0.
        assertEquals("500.0", text(editor.getWindow().getDecorView(), R.id.aee_empBasicPay));
    }

    @Test
    public void deleteAfterYesRemovesTheEmployeeEverywhere() {
        Project bridge = project("Bridge", "01-01-2020", "01-02-2020", false);
        Folder asha = employee("Asha", "Mason", 500f, bridge);
        attendance(asha, bridge, "02-01-2020", "Present", 0f, 0f, 500f);
        MainActivity main = tab(R.id.nav_employees);
        EmployeeAdapter adapter = (EmployeeAdapter) list(main).getAdapter();
        new EmployeeMenuItemListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_employee_main_rv, R.id.rvlMenu_main_employees_delete));
        // Answering no leaves the employee in place, so one Folder is still stored.
        answer(NO);
        assertEquals(1, count(Folder.class));
        new EmployeeMenuItemListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_employee_main_rv, R.id.rvlMenu_main_employees_delete));
        // A double tap runs the delete a second time, when the employee is already gone.
        answerTwice(YES);
        // A yes removes the employee together with its attendance Session, so both counts reach 0
        // and the list empties.
        assertEquals(0, count(Folder.class));
        assertEquals(0, count(Session.class));
        assertEquals(0, list(main).getAdapter().getItemCount());
    }

    @Test
    public void savingANewEmployeeStoresEveryField() {
        // An Intent with no extras is treated as a new employee, so the save below creates a
        // record.
        AddEditEmployee editor = editor(new Intent());
        type(editor, R.id.aee_empName, "Asha");
        type(editor, R.id.aee_empDesignation, "Mason");
        type(editor, R.id.aee_empPhone, "555");
        type(editor, R.id.aee_empMail, "asha@example.org");
        type(editor, R.id.aee_empBasicPay, "500");
        type(editor, R.id.aee_empAddress, "Lane 1");
        // The toolbar check saves the same way as the Save button and closes the editor.
        editor.findViewById(R.id.aee_btn_saveCheck).performClick();
        assertTrue(editor.isFinishing());
        Folder saved = io.realm.Realm.getDefaultInstance().where(Folder.class).findFirst();
        assertEquals("Asha", saved.getEmployeeName());
        assertEquals("Mason", saved.getEmployeeDesignation());
        assertEquals("555", saved.getEmployeePhone());
        assertEquals("asha@example.org", saved.getEmployeeMail());
        assertEquals(500f, saved.getEmployeeBasicPay(), 0f);
        assertEquals("Lane 1", saved.getEmployeeAddress());
        // None of the typed fields supply addedAt, so the save itself must set it.
        assertNotNull(saved.getAddedAt());
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        AddEditEmployee editor = editor(new Intent());
        type(editor, R.id.aee_empName, "Asha");
        // Only the name is typed, so designation and basic pay are the required fields left empty;
        // each gets its own message on its layout, and the filled name gets none.
        editor.findViewById(R.id.aee_btn_save).performClick();
        assertEquals("Fields should not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(((TextInputLayout) editor.findViewById(R.id.aee_empNameLayout)).getError());
        assertEquals("Designation is required", ((TextInputLayout) editor.findViewById(R.id.aee_empDesignationLayout)).getError());
        assertEquals("Basic pay is required", ((TextInputLayout) editor.findViewById(R.id.aee_empBasicPayLayout)).getError());
        assertEquals(0, count(Folder.class));
    }

    @Test
    public void editingKeepsIdDateAddedAndProjects() {
        Project bridge = project("Bridge", "01-01-2020", "01-02-2020", false);
        Folder asha = employee("Asha", "Mason", 500f, bridge);
        Date added = asha.getAddedAt();
        // isNewEmployee false together with the _id puts the editor in update mode; only the
        // designation is retyped.
        AddEditEmployee editor = editor(new Intent().putExtra("isNewEmployee", false).putExtra("_id", asha.getId().toHexString()));
        type(editor, R.id.aee_empDesignation, "Foreman");
        editor.findViewById(R.id.aee_btn_save).performClick();
        // One Folder remains under the same id, so the update wrote over the record instead of
        // adding one, and the addedAt date and the Bridge project link survive it.
        assertEquals(1, count(Folder.class));
        Folder saved = find(Folder.class, asha.getId());
        assertEquals("Foreman", saved.getEmployeeDesignation());
        assertEquals(added, saved.getAddedAt());
        assertEquals(1, saved.getProjects().size());
        assertEquals(bridge.getId(), saved.getProjects().get(0).getId());
    }

    @Test
    public void nameAndPhoneAreFilledFromThePickedContact() {
        // Registers Fixtures.Contacts under the contacts authority, so the editor's lookup of the
        // picked contact is answered by that provider.
        Robolectric.setupContentProvider(Fixtures.Contacts.class, ContactsContract.AUTHORITY);
        AddEditEmployee editor = editor(new Intent());
        // The phone field's end icon starts the contact picker for a result.
        editor.findViewById(R.id.aee_empPhoneLayout).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned data uri points at phone row 7, which the registered provider resolves to
        // Ravi and 98765.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals("Ravi", text(editor.getWindow().getDecorView(), R.id.aee_empName));
        assertEquals("98765", text(editor.getWindow().getDecorView(), R.id.aee_empPhone));
    }

    @Test
    public void cancelAndToolbarBackCloseWithoutSaving() {
        AddEditEmployee editor = editor(new Intent());
        type(editor, R.id.aee_empName, "Asha");
        editor.findViewById(R.id.aee_btn_cancel).performClick();
        assertTrue(editor.isFinishing());
        // A second editor is opened so the toolbar's up arrow is checked on its own, apart from
        // the Cancel button; neither exit writes a Folder.
        AddEditEmployee other = editor(new Intent());
        navigationButton(other.findViewById(R.id.toolbar_aee)).performClick();
        assertTrue(other.isFinishing());
        assertEquals(0, count(Folder.class));
    }
}
