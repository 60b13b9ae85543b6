/*
 * Robolectric tests for the employees tab of a project's details screen. They run against a
 * project "Bridge" that spans 01-01-2020 to 10-01-2020 and is already done, two employees on it,
 * and one employee outside it. Each test opens the screen through employeesTab, which moves the
 * pager to its third page and lets pending work run. The tests then drive the day list, the day
 * buttons, the date picker, the attendance dialog for one or several employees, the assign dialog
 * and the row menu. Results are read back from the default Realm and from the list's rows, so each
 * check covers both the stored records and what the screen shows.
 */
package app.dashboard;

import static app.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditEmployee;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import org.junit.Before;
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
import app.ui.EmployeeAttendanceAdapter;
import app.ui.EmployeeMenuClickListener;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ProjectEmployeesTest {
    /**
     * The project under test; its id reaches the screen as a hex string under the "_id" extra.
     */
    private Project project;
    /**
     * Asha has basic pay 500 and Ravi 600, both on the project; their ids pick out their records
     * in the assertions.
     */
    private Folder asha;
    private Folder ravi;

    @Before
    public void team() {
        project = project("Bridge", "01-01-2020", "10-01-2020", true);
        asha = employee("Asha", "Mason", 500f, project);
        ravi = employee("Ravi", "Welder", 600f, project);
        // Zed is created with no project, so he only appears where employees outside the project
        // are offered.
        employee("Zed", "Driver", 400f);
    }

    /**
     * Page index 2 of the pager is the employees tab; idle lets the page's setup finish before the
     * caller reads its views.
     */
    private ProjectDetailsActivity employeesTab() {
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class,
                new Intent().putExtra("_id", project.getId().toHexString())).setup().get();
        ((ViewPager) details.findViewById(R.id.pd_viewPager)).setCurrentItem(2);
        idle();
        return details;
    }

    /**
     * The tab's list of employees for the shown day.
     */
    private static RecyclerView list(ProjectDetailsActivity details) {
        return details.findViewById(R.id.rv_projectEmployee);
    }

    /**
     * Reads the shown day from the window's decor view, in the day-month-year form the assertions
     * use.
     */
    private static String date(ProjectDetailsActivity details) {
        return text(details.getWindow().getDecorView(), R.id.fpe_attendanceDate);
    }

    /**
     * This helper and check act on the latest dialog's views, so they must run while the dialog
     * they target is showing.
     */
    private static void type(int id, String text) {
        ((TextView) dialogView().findViewById(id)).setText(text);
    }

    /**
     * performClick goes through the radio's click handling, the same path a tap takes, which is
     * what updates the day's pay in the assertions.
     */
    private static void check(int id) {
        ((RadioButton) dialogView().findViewById(id)).performClick();
    }

    @Test
    public void dayListShowsTheProjectsEmployeesWithTheirBadge() {
        // Asha gets a half-day record on the project's last day, so only her row shows a badge,
        // "H/D", while Ravi's badge stays invisible.
        attendance(asha, project, "10-01-2020", "Half Day", 0f, 0f, 250f);
        ProjectDetailsActivity details = employeesTab();
        // The project has ended, so the list starts at its end date.
        assertEquals("10-01-2020", date(details));
        RecyclerView list = list(details);
        // Two rows, Asha and Ravi; Zed, outside the project, is not listed.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Asha", text(first, R.id.rvl_project_employees_name));
        assertEquals("Mason", text(first, R.id.rvl_project_employees_designation));
        assertEquals("H/D", text(first, R.id.rvl_project_employees_attendance));
        assertEquals(View.VISIBLE, first.findViewById(R.id.rvl_project_employee_card).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.rvl_project_employee_card).getVisibility());
    }

    @Test
    public void dayButtonsStopAtTheProjectsDates() {
        ProjectDetailsActivity details = employeesTab();
        // Starting from the end date, next day stays at 10-01-2020; previous and then next move
        // one day each way.
        details.findViewById(R.id.fpe_btn_nextDay).performClick();
        assertEquals("10-01-2020", date(details));
        details.findViewById(R.id.fpe_btn_previousDay).performClick();
        assertEquals("09-01-2020", date(details));
        details.findViewById(R.id.fpe_btn_nextDay).performClick();
        assertEquals("10-01-2020", date(details));
        // Twelve steps back from 10-01-2020 overshoot the start: nine reach 01-01-2020 and the
        // last three leave it there.
        for (int i = 0; i < 12; i++) {
            details.findViewById(R.id.fpe_btn_previousDay).performClick();
        }
        assertEquals("01-01-2020", date(details));
    }

    @Test
    public void aPickedDayIsShown() {
        // West of UTC too, the day shown is the day picked.
        westOfUtc(() -> {
            ProjectDetailsActivity details = employeesTab();
            details.findViewById(R.id.fpe_attendanceDate).performClick();
            idle();
            // The picker is found by its fragment tag "tag"; confirming keeps its default
            // selection, and pickedDay applied to that selection gives the expected label.
            MaterialDatePicker<?> picker = (MaterialDatePicker<?>) details.getSupportFragmentManager().findFragmentByTag("tag");
            picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            idle();
            assertEquals(pickedDay(picker.getSelection()), date(details));
        });
    }

    @Test
    public void markingOneEmployeeAddsARecordAndAnEditUpdatesIt() {
        ProjectDetailsActivity details = employeesTab();
        // Tapping the first row opens the attendance dialog prefilled with Asha's name and her
        // basic pay of 500 as the day's pay.
        row(list(details), 0).performClick();
        idle();
        assertEquals("Asha", text(dialogView(), R.id.dlg_ma_empName));
        assertEquals("500.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        type(R.id.dlg_ma_bonusEditText, "100");
        type(R.id.dlg_ma_advanceEditText, "50");
        // Half day with bonus 100 and advance 50 gives 500 / 2 + 100 - 50 = 300, the stored
        // payment.
        check(R.id.dlg_ma_halfDay);
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        idle();
        Session saved = Realm.getDefaultInstance().where(Session.class).findFirst();
        assertEquals("Half Day", saved.getStatus());
        assertEquals(50f, saved.getAdvance(), 0f);
        assertEquals(100f, saved.getBonus(), 0f);
        assertEquals(300f, saved.getPayment(), 0f);
        // The record is dated with the day the tab shows, the project's end date.
        assertEquals(day("10-01-2020"), saved.getDate());
        assertEquals(asha.getId(), saved.getEmployee().getId());
        assertEquals("H/D", text(row(list(details), 0), R.id.rvl_project_employees_attendance));

        // Tapping again fills the dialog from the stored record: amounts shown as floats and the
        // half-day radio checked.
        row(list(details), 0).performClick();
        idle();
        assertEquals("50.0", text(dialogView(), R.id.dlg_ma_advanceEditText));
        assertEquals("100.0", text(dialogView(), R.id.dlg_ma_bonusEditText));
        assertTrue(((RadioButton) dialogView().findViewById(R.id.dlg_ma_halfDay)).isChecked());
        // Double with the same amounts gives 500 × 2 + 100 - 50 = 1050; the count of 1 shows the
        // existing record is updated rather than a second one added.
        check(R.id.dlg_ma_double);
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        idle();
        assertEquals(1, count(Session.class));
        Session edited = find(Session.class, saved.getId());
        assertEquals("Double", edited.getStatus());
        assertEquals(1050f, edited.getPayment(), 0f);
        assertEquals("D", text(row(list(details), 0), R.id.rvl_project_employees_attendance));
    }

    @Test
    public void statusRadiosSetTheDaysPayFromBasicPayBonusAndAdvance() {
        ProjectDetailsActivity details = employeesTab();
        row(list(details), 0).performClick();
        idle();
        type(R.id.dlg_ma_advanceEditText, "50");
        type(R.id.dlg_ma_bonusEditText, "100");
        // Radios and expected pays go pairwise, all on basic pay 500 with bonus 100 and advance
        // 50: half day 250 + 50 = 300, over time 750 + 50 = 800, paid leave and present 500 + 50 =
        // 550, absent 0 + 50 = 50, double 1000 + 50 = 1050.
        int[] radios = {R.id.dlg_ma_halfDay, R.id.dlg_ma_overTime, R.id.dlg_ma_paidLeave, R.id.dlg_ma_absent, R.id.dlg_ma_double, R.id.dlg_ma_present};
        String[] pay = {"300.0", "800.0", "550.0", "50.0", "1050.0", "550.0"};
        for (int i = 0; i < radios.length; i++) {
            check(radios[i]);
            assertEquals(pay[i], text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        }
        // Emptying the bonus counts it as 0.
        type(R.id.dlg_ma_bonusEditText, "");
        // With present still checked, 500 + 0 - 50 = 450, and that is also the payment saved with
        // a bonus of 0.
        assertEquals("450.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        Session saved = Realm.getDefaultInstance().where(Session.class).findFirst();
        assertEquals(0f, saved.getBonus(), 0f);
        assertEquals(450f, saved.getPayment(), 0f);
    }

    @Test
    public void partOfANumberCountsAsNothingAndIsRefusedOnSave() {
        ProjectDetailsActivity details = employeesTab();
        row(list(details), 0).performClick();
        idle();
        // A lone "." is how a decimal amount starts.
        type(R.id.dlg_ma_advanceEditText, ".");
        // The lone "." counts as 0, so the pay stays at the basic 500 and then follows the radios:
        // half day 250, absent 0.
        assertEquals("500.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        check(R.id.dlg_ma_halfDay);
        assertEquals("250.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        check(R.id.dlg_ma_absent);
        assertEquals("0.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        // Saving with "." in a field is refused with a toast, and so is saving with the advance
        // and the day's pay both emptied; the dialog stays open after each.
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
        type(R.id.dlg_ma_advanceEditText, "");
        type(R.id.dlg_ma_todayPaymentEditText, "");
        // Clearing the last toast means the next assertion can only pass on a newly shown one.
        ShadowToast.reset();
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog().isShowing());
        latestDialog().dismiss();
        // The dialog for several employees refuses it as well.
        details.findViewById(R.id.pd_secondAction).performClick();
        idle();
        // Checking one employee and pressing the dialog's button moves on to the shared attendance
        // dialog.
        RecyclerView choices = dialogView().findViewById(R.id.rv_dlg_select_employees);
        ((CheckBox) row(choices, 0).findViewById(R.id.rvl_select_employees_checkbox)).setChecked(true);
        dialogView().findViewById(R.id.dlg_btn_add_select_employee).performClick();
        idle();
        type(R.id.dlg_ma_bonusEditText, ".");
        ShadowToast.reset();
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog().isShowing());
        // None of the refused saves stored a Session.
        assertEquals(0, count(Session.class));
    }

    @Test
    public void aReusedRowShowsItsOwnEmployeesChoice() {
        // Mia gives the assign list a second employee outside the project, so there is a position
        // 1 to rebind the first row's view to.
        employee("Mia", "Painter", 300f);
        ProjectDetailsActivity details = employeesTab();
        details.findViewById(R.id.pd_mainAction).performClick();
        idle();
        RecyclerView choices = dialogView().findViewById(R.id.rv_dlg_select_employees);
        View first = row(choices, 0);
        CheckBox box = first.findViewById(R.id.rvl_select_employees_checkbox);
        box.setChecked(true);
        // Scrolling hands the row's view to another employee, then back.
        choices.getAdapter().bindViewHolder(choices.getChildViewHolder(first), 1);
        // The box clears when its view shows position 1 and is checked again for position 0, so
        // the check state follows the employee, not the recycled view.
        assertFalse(box.isChecked());
        choices.getAdapter().bindViewHolder(choices.getChildViewHolder(first), 0);
        assertTrue(box.isChecked());
        dialogView().findViewById(R.id.dlg_btn_add_select_employee).performClick();
        idle();
        // Only the one checked employee is added to the project.
        assertEquals(1, find(Project.class, project.getId()).getEmployees().size());
    }

    @Test
    public void markingSeveralEmployeesAddsOneRecordEach() {
        // Asha already has a record for today, so a total of two after saving means hers is
        // replaced, not duplicated.
        attendance(asha, project, Fixtures.DAY.format(new Date()), "Present", 0f, 0f, 500f);
        ProjectDetailsActivity details = employeesTab();
        details.findViewById(R.id.pd_secondAction).performClick();
        idle();
        // This dialog's button reads "Next", and it offers only the project's two employees.
        assertEquals("Next", text(dialogView(), R.id.dlg_btn_add_select_employee));
        RecyclerView choices = dialogView().findViewById(R.id.rv_dlg_select_employees);
        assertEquals(2, choices.getAdapter().getItemCount());
        ((CheckBox) row(choices, 0).findViewById(R.id.rvl_select_employees_checkbox)).setChecked(true);
        ((CheckBox) row(choices, 1).findViewById(R.id.rvl_select_employees_checkbox)).setChecked(true);
        dialogView().findViewById(R.id.dlg_btn_add_select_employee).performClick();
        idle();
        // The day's pay field is hidden here; each pay is worked out from the employee's own basic
        // pay, as the amounts below show.
        assertEquals(View.GONE, dialogView().findViewById(R.id.dlg_ma_todayPaymentLayout).getVisibility());
        check(R.id.dlg_ma_overTime);
        type(R.id.dlg_ma_bonusEditText, "20");
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        idle();
        assertEquals(2, count(Session.class));
        Realm realm = Realm.getDefaultInstance();
        // Over time with bonus 20 and no advance: Asha 500 × 1.5 + 20 = 770, Ravi 600 × 1.5 + 20 =
        // 920.
        assertEquals(770f, realm.where(Session.class).equalTo("employee._id", asha.getId()).findFirst().getPayment(), 0f);
        Session forRavi = realm.where(Session.class).equalTo("employee._id", ravi.getId()).findFirst();
        assertEquals("Over Time", forRavi.getStatus());
        assertEquals(920f, forRavi.getPayment(), 0f);
        // These records are dated today, not with the tab's shown day of 10-01-2020.
        assertEquals(day(Fixtures.DAY.format(new Date())), forRavi.getDate());
    }

    @Test
    public void assigningEmployeesKeepsTheOthersAndTheDoneState() {
        // Both employees go on the project's own employee list inside a transaction, so the assign
        // dialog offers only Zed.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        project.getEmployees().add(asha);
        project.getEmployees().add(ravi);
        realm.commitTransaction();
        ProjectDetailsActivity details = employeesTab();
        details.findViewById(R.id.pd_mainAction).performClick();
        idle();
        RecyclerView choices = dialogView().findViewById(R.id.rv_dlg_select_employees);
        assertEquals(1, choices.getAdapter().getItemCount());
        assertEquals("Zed", text(row(choices, 0), R.id.rvl_select_employees_employee_name));
        ((CheckBox) row(choices, 0).findViewById(R.id.rvl_select_employees_checkbox)).setChecked(true);
        dialogView().findViewById(R.id.dlg_btn_add_select_employee).performClick();
        idle();
        Project saved = find(Project.class, project.getId());
        // Zed joins the two kept employees, and the project stays done.
        assertEquals(3, saved.getEmployees().size());
        assertEquals(Boolean.TRUE, saved.isDone());
        // The tab's list now shows all three.
        assertEquals(3, list(details).getAdapter().getItemCount());
    }

    @Test
    public void addNewEmployeeOpensANewEmployee() {
        ProjectDetailsActivity details = employeesTab();
        details.findViewById(R.id.pd_mainAction).performClick();
        idle();
        // The add-new entry starts the employee editor with the new-employee flag set.
        dialogView().findViewById(R.id.dlg_add_new_employee).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(AddEditEmployee.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isNewEmployee", true));
    }

    @Test
    public void rowMenuRemovesEditsOrDeletesTheEmployee() {
        // Tower is a second project Asha also belongs to, with its own record, to show that
        // removing her from Bridge leaves Tower untouched.
        Project tower = project("Tower", "01-01-2020", "10-01-2020", false);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        asha.getProjects().add(tower);
        realm.commitTransaction();
        attendance(asha, project, "10-01-2020", "Present", 0f, 0f, 500f);
        attendance(asha, tower, "10-01-2020", "Present", 0f, 0f, 500f);
        attendance(ravi, project, "10-01-2020", "Present", 0f, 0f, 600f);
        ProjectDetailsActivity details = employeesTab();
        EmployeeAttendanceAdapter adapter = (EmployeeAttendanceAdapter) list(details).getAdapter();

        // Menu clicks go straight to the listener for position 0, Asha's row, with an item built
        // from the row's popup menu.
        new EmployeeMenuClickListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_employee_project_rv, R.id.rvlMenu_project_employees_edit));
        Intent edit = shadowOf(details).getNextStartedActivity();
        // Edit opens the employee editor on Asha's id with the new-employee flag off.
        assertFalse(edit.getBooleanExtra("isNewEmployee", true));
        assertEquals(asha.getId().toHexString(), edit.getStringExtra("_id"));

        // Remove after one yes keeps Asha, linked only to Tower; her Bridge record goes, leaving
        // her Tower record and Ravi's, and the list drops to Ravi.
        new EmployeeMenuClickListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_employee_project_rv, R.id.rvlMenu_project_employees_remove));
        answer(YES);
        assertNotNull(find(Folder.class, asha.getId()));
        assertEquals(1, find(Folder.class, asha.getId()).getProjects().size());
        assertEquals(tower.getId(), find(Folder.class, asha.getId()).getProjects().get(0).getId());
        assertEquals(2, count(Session.class));
        assertEquals(1, list(details).getAdapter().getItemCount());

        // The list's current adapter is read again, so position 0 now means Ravi.
        adapter = (EmployeeAttendanceAdapter) list(details).getAdapter();
        // Delete asks twice; after two yeses Ravi and his record are gone, leaving only Asha's
        // Tower record and an empty list.
        new EmployeeMenuClickListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_employee_project_rv, R.id.rvlMenu_project_employees_delete));
        answerTwice(YES);
        assertNull(find(Folder.class, ravi.getId()));
        assertEquals(1, count(Session.class));
        assertEquals(0, list(details).getAdapter().getItemCount());
    }
}
