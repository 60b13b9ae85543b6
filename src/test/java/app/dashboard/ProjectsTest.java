/*
 * Robolectric tests for the project list on the main screen and for the project editor. Tests
 * build projects and employees with the fixtures, then open MainActivity through main, which lets
 * pending work run before the list is read. They drive the list's rows, its row menu, the filter
 * dialog and the add button. The editor is started with the intent the list sends, or with a
 * hand-built one. Checks read the default Realm, the views, and toasts through ShadowToast.
 */
package app.dashboard;

import static app.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditProject;
import com.talretix.projectmanager.ui.MainActivity;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.model.Folder;
import app.model.Project;
import app.model.Session;
import app.ui.ProjectListAdapter;
import app.ui.ProjectMenuItemListener;
import app.Fixtures;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /**
     * Running idle after setup lets the list load its results before a test counts rows.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rv_mainProjects);
    }

    /**
     * The "isNewProject" and "_id" extras decide whether the editor opens empty or loads a stored
     * project; an intent without them opens empty.
     */
    private static AddEditProject editor(Intent intent) {
        return Robolectric.buildActivity(AddEditProject.class, intent).setup().get();
    }

    @Test
    public void listShowsEachProjectWithItsStatus() {
        // Bridge is done; Tower is not and its end date of 01-01-2021 has passed, so the labels
        // read "Done" and "Overdue by ...".
        project("Bridge", "01-01-2020", "01-02-2020", true);
        project("Tower", "01-01-2020", "01-01-2021", false);
        RecyclerView list = list(main());
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Bridge", text(first, R.id.rvl_projects_projectName));
        assertEquals("Bridge work", text(first, R.id.rvl_projects_projectDescription));
        assertEquals("Done", text(first, R.id.rvl_projects_daysRemaining));
        assertTrue(text(row(list, 1), R.id.rvl_projects_daysRemaining).startsWith("Overdue by "));
        // A project added later shows up through the live results.
        project("Road", "01-01-2020", Fixtures.DAY.format(new Date(System.currentTimeMillis() + 11L * 86400000)), false);
        // Road ends 11 days (11 × 86,400,000 ms) from now and its label reads "10 days left"; idle
        // lets the live results deliver the new row first.
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("10 days left", text(row(list, 2), R.id.rvl_projects_daysRemaining));
    }

    @Test
    public void addButtonOpensANewProject() {
        MainActivity main = main();
        main.findViewById(R.id.fab_addProject).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddEditProject.class.getName(), intent.getComponent().getClassName());
        // The add button marks the editor as new through "isNewProject".
        assertTrue(intent.getBooleanExtra("isNewProject", false));
    }

    @Test
    public void tappingARowOpensItsDetails() {
        Project project = project("Bridge", "01-01-2020", "01-02-2020", false);
        MainActivity main = main();
        // The row click passes the project's id as a hex string under "_id".
        row(list(main), 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(project.getId().toHexString(), intent.getStringExtra("_id"));
    }

    @Test
    public void editFromTheMenuOpensTheProjectPrefilled() {
        Project project = project("Bridge", "01-01-2020", "01-02-2020", true);
        MainActivity main = main();
        ProjectListAdapter adapter = (ProjectListAdapter) list(main).getAdapter();
        // Menu items go straight to the listener for row 0 with an item built from the row's popup
        // menu.
        new ProjectMenuItemListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_project_rv, R.id.rvlMenu_projects_edit));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertFalse(intent.getBooleanExtra("isNewProject", true));
        // Opening the editor with that same intent shows edit mode: the title, the "Update" label,
        // the done checkbox and the stored fields.
        AddEditProject editor = editor(intent);
        assertEquals("Edit Project", editor.getSupportActionBar().getTitle());
        assertEquals("Update", ((Button) editor.findViewById(R.id.aep_btn_save)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.aep_checkBox).getVisibility());
        assertEquals("Bridge", ((TextView) editor.findViewById(R.id.aep_projectname)).getText().toString());
        assertEquals("01-01-2020", ((TextView) editor.findViewById(R.id.aep_startDate)).getText().toString());
        assertEquals(project.getId(), editor.getOldProject().getId());
    }

    @Test
    public void deleteAfterYesRemovesTheProjectItsAttendanceAndItsLinks() {
        Project project = project("Bridge", "01-01-2020", "01-02-2020", false);
        Project tower = project("Tower", "01-01-2020", "01-02-2020", false);
        Folder employee = employee("Asha", "Mason", 500f, project, tower);
        attendance(employee, project, "02-01-2020", "Present", 0f, 0f, 500f);
        attendance(employee, tower, "02-01-2020", "Absent", 0f, 0f, 0f);
        MainActivity main = main();
        ProjectListAdapter adapter = (ProjectListAdapter) list(main).getAdapter();
        new ProjectMenuItemListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_project_rv, R.id.rvlMenu_projects_delete));
        answer(NO);
        // Answering no leaves both projects in place.
        assertEquals(2, count(Project.class));
        new ProjectMenuItemListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_project_rv, R.id.rvlMenu_projects_delete));
        // A double tap runs the delete a second time, when the project is already gone.
        answerTwice(YES);
        // The other project keeps its attendance and its link.
        assertNull(find(Project.class, project.getId()));
        assertEquals(1, count(Session.class));
        assertEquals(tower.getId(), Realm.getDefaultInstance().where(Session.class).findFirst().getProject().getId());
        assertEquals(1, find(Folder.class, employee.getId()).getProjects().size());
        assertEquals(tower.getId(), find(Folder.class, employee.getId()).getProjects().get(0).getId());
        // The list falls to the one remaining project.
        assertEquals(1, list(main).getAdapter().getItemCount());
    }

    @Test
    public void filterShowsCompletedOrOngoingProjectsInTheChosenOrder() {
        // Dates are day-month-year, so end dates are Bridge 1 Feb, Tower 1 Apr, Arch 1 May, and
        // start dates Bridge 1 Jan, Arch 1 Feb, Tower 1 Mar; only Bridge is done.
        project("Bridge", "01-01-2020", "01-02-2020", true);
        project("Tower", "01-03-2020", "01-04-2020", false);
        project("Arch", "01-02-2020", "01-05-2020", false);
        MainActivity main = main();

        // Completed shows only Bridge; ongoing by name ascending gives Arch, Tower.
        applyFilter(main, R.id.dlg_sort_project_showCompleted, R.id.dlg_sort_project_name, R.id.dlg_sort_project_toggleAscending);
        assertNames(main, "Bridge");
        applyFilter(main, R.id.dlg_sort_project_showOngoing, R.id.dlg_sort_project_name, R.id.dlg_sort_project_toggleAscending);
        assertNames(main, "Arch", "Tower");
        // Both, by end date descending, gives Arch (May), Tower (Apr), Bridge (Feb).
        applyFilter(main, R.id.dlg_sort_project_showBoth, R.id.dlg_sort_project_endDate, R.id.dlg_sort_project_toggleDescending);
        assertNames(main, "Arch", "Tower", "Bridge");
        // Reopened, the dialog applies the choice it shows.
        main.findViewById(R.id.fmp_filter).performClick();
        latestDialog().findViewById(R.id.dlg_sort_project_applyFilter).performClick();
        idle();
        assertNames(main, "Arch", "Tower", "Bridge");
        // Start date ascending gives Bridge (Jan), Arch (Feb), Tower (Mar).
        applyFilter(main, R.id.dlg_sort_project_showBoth, R.id.dlg_sort_project_startDate, R.id.dlg_sort_project_toggleAscending);
        assertNames(main, "Bridge", "Arch", "Tower");
    }

    /**
     * Opens the filter dialog, sets which projects to show, the sort field and the order, all
     * given as view ids, then applies and lets the list update.
     */
    private static void applyFilter(MainActivity main, int show, int sort, int order) {
        main.findViewById(R.id.fmp_filter).performClick();
        // The dialog's root is reached from its show group; the sort radios share one group, which
        // is checked through the chosen radio's parent.
        View dialog = latestDialog().findViewById(R.id.dlg_sort_project_showProjects).getRootView();
        ((RadioGroup) dialog.findViewById(R.id.dlg_sort_project_showProjects)).check(show);
        ((RadioGroup) dialog.findViewById(sort).getParent()).check(sort);
        ((MaterialButtonToggleGroup) dialog.findViewById(R.id.dlg_sort_project_toggleButton)).check(order);
        dialog.findViewById(R.id.dlg_sort_project_applyFilter).performClick();
        idle();
    }

    /**
     * Asserts the row count and each row's name in order.
     */
    private static void assertNames(MainActivity main, String... names) {
        RecyclerView list = list(main);
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.rvl_projects_projectName));
        }
    }

    @Test
    public void savingANewProjectStoresItAndCloses() {
        // Every field is typed as text, the dates in the same day-month-year form.
        AddEditProject editor = editor(new Intent().putExtra("isNewProject", true));
        type(editor, R.id.aep_projectname, "Bridge");
        type(editor, R.id.aep_projectdescription, "Steel bridge");
        type(editor, R.id.aep_projectlocation, "River");
        type(editor, R.id.aep_clientname, "City");
        type(editor, R.id.aep_clientPhone, "555");
        type(editor, R.id.aep_clientmail, "city@example.org");
        type(editor, R.id.aep_projectbudget, "1500.5");
        type(editor, R.id.aep_startDate, "01-01-2020");
        type(editor, R.id.aep_endDate, "01-02-2020");
        // This test saves through the check button; the others use aep_btn_save.
        editor.findViewById(R.id.aep_btn_saveCheck).performClick();
        // The editor finishes once the project is stored.
        assertTrue(editor.isFinishing());
        Project saved = realmFirst();
        assertEquals("Bridge", saved.getName());
        assertEquals("Steel bridge", saved.getDescription());
        assertEquals("River", saved.getLocation());
        assertEquals("City", saved.getClientName());
        assertEquals("555", saved.getClientContact());
        assertEquals("city@example.org", saved.getClientMail());
        // The budget text is stored as the float 1500.5; a new project starts not done and gets a
        // creation date.
        assertEquals(1500.5f, saved.getBudget(), 0f);
        assertEquals(day("01-01-2020"), saved.getStartDate());
        assertEquals(day("01-02-2020"), saved.getEndDate());
        assertEquals(Boolean.FALSE, saved.isDone());
        assertNotNull(saved.getCreatedAt());
    }

    @Test
    public void emptyRequiredFieldsAreRefused() {
        // With no extras the editor opens empty; name and end date stay blank while description
        // and start date are filled.
        AddEditProject editor = editor(new Intent());
        type(editor, R.id.aep_projectdescription, "Steel bridge");
        type(editor, R.id.aep_startDate, "01-01-2020");
        editor.findViewById(R.id.aep_btn_save).performClick();
        assertEquals("Fields should not be empty", ShadowToast.getTextOfLatestToast());
        // Errors land only on the blank required fields; the filled description gets none, and
        // nothing is stored.
        assertEquals("Name is required", ((TextInputLayout) editor.findViewById(R.id.aep_text_input_project_name)).getError());
        assertEquals("Date is required", ((TextInputLayout) editor.findViewById(R.id.aep_text_input_project_end_date)).getError());
        assertNull(((TextInputLayout) editor.findViewById(R.id.aep_text_input_project_description)).getError());
        assertFalse(editor.isFinishing());
        assertEquals(0, count(Project.class));
        // A budget that is not a number is refused with a message too.
        type(editor, R.id.aep_projectname, "Bridge");
        type(editor, R.id.aep_endDate, "01-02-2020");
        // "." passes the empty check but is not a number, so saving fails with "Error in saving
        // project" and still nothing is stored.
        type(editor, R.id.aep_projectbudget, ".");
        editor.findViewById(R.id.aep_btn_save).performClick();
        assertEquals("Error in saving project", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(0, count(Project.class));
    }

    @Test
    public void editingKeepsIdCreationDateAndEmployeesAndMarksItDone() {
        // Asha is created with the project and also added to the project's own employee list
        // below, so the edit has employee links to keep.
        Project project = project("Bridge", "01-01-2020", "01-02-2020", false);
        Folder employee = employee("Asha", "Mason", 500f, project);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        project.getEmployees().add(employee);
        realm.commitTransaction();
        // The creation date is kept to compare after the edit.
        Date created = project.getCreatedAt();
        AddEditProject editor = editor(new Intent().putExtra("isNewProject", false).putExtra("_id", project.getId().toHexString()));
        type(editor, R.id.aep_projectname, "Big bridge");
        // Clicking the checkbox marks the project done on save.
        editor.findViewById(R.id.aep_checkBox).performClick();
        editor.findViewById(R.id.aep_btn_save).performClick();
        // The edit keeps the same id, so there is still one project, with the old creation date,
        // its one employee and Asha's link back to it.
        assertEquals(1, count(Project.class));
        Project saved = find(Project.class, project.getId());
        assertEquals("Big bridge", saved.getName());
        assertEquals(created, saved.getCreatedAt());
        assertEquals(Boolean.TRUE, saved.isDone());
        assertEquals(1, saved.getEmployees().size());
        assertEquals(project.getId(), find(Folder.class, employee.getId()).getProjects().get(0).getId());
    }

    @Test
    public void dateRangePickerFillsStartAndEnd() {
        // West of UTC too, the fields show the days picked.
        westOfUtc(() -> {
            AddEditProject editor = editor(new Intent());
            // The date range button opens a picker, the editor's first fragment; confirming keeps
            // its default range.
            editor.findViewById(R.id.aep_dateRange).performClick();
            idle();
            com.google.android.material.datepicker.MaterialDatePicker<?> picker = (com.google.android.material.datepicker.MaterialDatePicker<?>)
                    editor.getSupportFragmentManager().getFragments().get(0);
            picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            idle();
            // The end field shows today's UTC day as pickedDay formats it, and the start field
            // begins with day 01.
            String today = pickedDay(com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds());
            assertEquals(today, ((TextView) editor.findViewById(R.id.aep_endDate)).getText().toString());
            assertTrue(((TextView) editor.findViewById(R.id.aep_startDate)).getText().toString().startsWith("01-"));
        });
    }

    @Test
    public void clientIsFilledFromThePickedContact() {
        // A fixture contacts provider is registered under the contacts authority, so the editor's
        // lookup after the pick reads from it.
        Robolectric.setupContentProvider(Fixtures.Contacts.class, ContactsContract.AUTHORITY);
        AddEditProject editor = editor(new Intent());
        ((TextInputLayout) editor.findViewById(R.id.aep_text_input_client_phone)).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The phone field's end icon starts a pick on the phone content URI, for a result.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        // The result points at one phone row of that provider; its name and number fill the client
        // fields.
        shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals("Ravi", ((TextView) editor.findViewById(R.id.aep_clientname)).getText().toString());
        assertEquals("98765", ((TextView) editor.findViewById(R.id.aep_clientPhone)).getText().toString());
    }

    @Test
    public void cancelAndToolbarBackCloseWithoutSaving() {
        AddEditProject editor = editor(new Intent());
        type(editor, R.id.aep_projectname, "Bridge");
        // Cancel finishes the editor even with a name typed in.
        editor.findViewById(R.id.aep_btn_Cancel).performClick();
        assertTrue(editor.isFinishing());
        AddEditProject other = editor(new Intent());
        // The toolbar's navigation button does the same on a fresh editor; neither stores a
        // project.
        navigationButton(other.findViewById(R.id.toolbar_aep)).performClick();
        assertTrue(other.isFinishing());
        assertEquals(0, count(Project.class));
    }

    /**
     * The first Project in the default Realm, which is the only one after a single save.
     */
    private static Project realmFirst() {
        return Realm.getDefaultInstance().where(Project.class).findFirst();
    }
}
