/*
 * Checks the employee report screen in its two modes against records made before each test: the
 * attendance mode's employee list, one employee's day records, editing a record through its
 * dialog, and the summary mode's totals. records() builds a Bridge project with two employees and
 * a second project, Tower, that Asha also works on, so every count and total also shows that only
 * Bridge's days are read. report() opens the activity for Bridge with the chosen report_type, and
 * each test then drives it by tapping rows, dialog views and the toolbar's navigation button,
 * idling after each step that queues work.
 */
package app.dashboard;

import static app.Fixtures.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.EmployeesReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.Folder;
import app.model.Project;
import app.model.Session;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private Project project;
    private Folder asha;

    @Before
    public void records() {
        project = project("Bridge", "01-01-2020", "10-01-2020", false);
        Project tower = project("Tower", "01-01-2020", "10-01-2020", false);
        asha = employee("Asha", "Mason", 500f, project, tower);
        // Ravi gets no day records, so his summary row is expected to count 0.
        employee("Ravi", "Welder", 600f, project);
        // Bridge's seven days for Asha are added out of date order (03 before 02), so the list's
        // order must come from the dates. The numbers after the status are advance, bonus and
        // payment, as the edit test's field checks show. Each payment is the 500 pay times the
        // day's factor, minus advance, plus bonus: Half Day 250 - 50 + 10 = 210, Present 500 + 20
        // = 520, Double 1000 - 100 = 900.
        attendance(asha, project, "03-01-2020", "Half Day", 50f, 10f, 210f);
        attendance(asha, project, "02-01-2020", "Present", 0f, 20f, 520f);
        attendance(asha, project, "04-01-2020", "Double", 100f, 0f, 900f);
        attendance(asha, project, "05-01-2020", "Absent", 0f, 0f, 0f);
        attendance(asha, project, "06-01-2020", "Over Time", 0f, 0f, 750f);
        attendance(asha, project, "07-01-2020", "Paid Leave", 0f, 0f, 500f);
        attendance(asha, project, "08-01-2020", "Present", 0f, 0f, 500f);
        // Asha's one Tower day shares the date 02-01-2020 with a Bridge day, and it must stay out
        // of Bridge's list of 7 and out of its Present count of 2.
        attendance(asha, tower, "02-01-2020", "Present", 0f, 0f, 500f);
    }

    /**
     * Opens the report for Bridge: the activity gets the project id as a hex string under _id and
     * the mode under report_type. setup() takes it through create, start and resume, and idle()
     * lets the queued work run so the lists hold their rows before the caller reads them.
     */
    private EmployeesReportActivity report(String type) {
        EmployeesReportActivity report = Robolectric.buildActivity(EmployeesReportActivity.class, new Intent()
                .putExtra("_id", project.getId().toHexString()).putExtra("report_type", type)).setup().get();
        idle();
        return report;
    }

    /**
     * The day-records list that is shown once an employee row is tapped.
     */
    private static RecyclerView history(EmployeesReportActivity report) {
        return report.findViewById(R.id.frag_eri_attendance_rv);
    }

    @Test
    public void attendanceReportListsTheProjectsEmployees() {
        // Attendance mode titles the toolbar Employee List and lists both Bridge employees, Asha
        // first, then Ravi.
        EmployeesReportActivity report = report("attendance");
        assertEquals("Employee List", report.getToolbar().getTitle());
        RecyclerView list = report.findViewById(R.id.rv_employeesReportAll);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Asha", text(row(list, 0), R.id.rvl_erl_name));
        assertEquals("Mason", text(row(list, 0), R.id.rvl_erl_designation));
        assertEquals("Ravi", text(row(list, 1), R.id.rvl_erl_name));
    }

    @Test
    public void tappingAnEmployeeShowsItsRecordsAndBackReturnsToTheList() {
        EmployeesReportActivity report = report("attendance");
        // Tapping Asha's row opens her day records in the same activity.
        row(report.findViewById(R.id.rv_employeesReportAll), 0).performClick();
        idle();
        assertEquals("Attendance List", report.getToolbar().getTitle());
        assertEquals("Asha", text(report.getWindow().getDecorView(), R.id.frag_eri_name));
        assertEquals("Mason", text(report.getWindow().getDecorView(), R.id.frag_eri_designation));
        RecyclerView records = history(report);
        // The count is 7, not 8, because the Tower day is left out.
        assertEquals(7, records.getAdapter().getItemCount());
        View first = row(records, 0);
        // Rows run by date: 02-01-2020 comes first, although it was added after 03-01-2020.
        assertEquals("02-01-2020", text(first, R.id.rvl_eri_date));
        assertEquals("Present", text(first, R.id.rvl_eri_attendance));
        assertEquals("₹ 520.0", text(first, R.id.rvl_eri_salary));

        // The first navigation tap only goes back to the employee list. The activity finishes only
        // on the second tap, as the checks between the two taps show.
        navigationButton(report.getToolbar()).performClick();
        idle();
        assertEquals("Employee List", report.getToolbar().getTitle());
        assertTrue(report.findViewById(R.id.rv_employeesReportAll).isShown());
        assertFalse(report.isFinishing());
        navigationButton(report.getToolbar()).performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void editingARecordKeepsEachValueInItsFieldAndSavesUnderItsId() {
        EmployeesReportActivity report = report("attendance");
        row(report.findViewById(R.id.rv_employeesReportAll), 0).performClick();
        idle();
        // The record is fetched before the edit so that its id can be looked up afterwards, which
        // proves the change is written to the same record.
        Session record = io.realm.Realm.getDefaultInstance().where(Session.class).equalTo("createdAt", day("03-01-2020")).findFirst();
        // Row 1 is 03-01-2020, the Half Day record.
        row(history(report), 1).performClick();
        idle();
        assertEquals("03-01-2020", text(dialogView(), R.id.dlg_ma_attendanceDate));
        assertEquals("50.0", text(dialogView(), R.id.dlg_ma_advanceEditText));
        assertEquals("10.0", text(dialogView(), R.id.dlg_ma_bonusEditText));
        assertEquals("210.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        assertTrue(((RadioButton) dialogView().findViewById(R.id.dlg_ma_halfDay)).isChecked());
        ((RadioButton) dialogView().findViewById(R.id.dlg_ma_double)).performClick();
        // Choosing Double recomputes the payment from the 500 pay: 1000 - 50 advance + 10 bonus =
        // 960, while advance and bonus keep their values.
        assertEquals("960.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        idle();
        Session saved = find(Session.class, record.getId());
        assertEquals("Double", saved.getStatus());
        assertEquals(50f, saved.getAdvance(), 0f);
        assertEquals(10f, saved.getBonus(), 0f);
        assertEquals(960f, saved.getPayment(), 0f);
        // There are still 8 sessions in all (7 Bridge + 1 Tower), so the save updated the record
        // and added none.
        assertEquals(8, count(Session.class));
        // The open list shows the saved status and payment without being reopened.
        assertEquals("Double", text(row(history(report), 1), R.id.rvl_eri_attendance));
        assertEquals("₹ 960.0", text(row(history(report), 1), R.id.rvl_eri_salary));
    }

    @Test
    public void emptyOrPartAmountsCountAsNothingAndAreRefusedOnSave() {
        EmployeesReportActivity report = report("attendance");
        row(report.findViewById(R.id.rv_employeesReportAll), 0).performClick();
        idle();
        row(history(report), 1).performClick();
        idle();
        // A lone "." is how a decimal amount starts; an emptied field is nothing too.
        ((TextView) dialogView().findViewById(R.id.dlg_ma_advanceEditText)).setText(".");
        ((TextView) dialogView().findViewById(R.id.dlg_ma_bonusEditText)).setText("");
        ((RadioButton) dialogView().findViewById(R.id.dlg_ma_double)).performClick();
        // The lone "." advance and the empty bonus both count as 0, so Double gives a bare 1000
        // and Present a bare 500.
        assertEquals("1000.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        ((RadioButton) dialogView().findViewById(R.id.dlg_ma_present)).performClick();
        assertEquals("500.0", text(dialogView(), R.id.dlg_ma_todayPaymentEditText));
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        // The save is refused while the advance is only ".".
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
        ((TextView) dialogView().findViewById(R.id.dlg_ma_advanceEditText)).setText("");
        ((TextView) dialogView().findViewById(R.id.dlg_ma_todayPaymentEditText)).setText("");
        // The reset makes sure the next check sees a toast from the second save and not the one
        // left over from the first.
        ShadowToast.reset();
        dialogView().findViewById(R.id.dlg_ma_btn_submitAttendance).performClick();
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
        // With advance and payment empty the save is refused again, and the dialog stays open.
        assertTrue(latestDialog().isShowing());
        // The stored payment still holds 210, so neither refused save wrote anything.
        assertEquals(210f, io.realm.Realm.getDefaultInstance().where(Session.class).equalTo("createdAt", day("03-01-2020")).findFirst().getPayment(), 0f);
    }

    @Test
    public void summaryTotalsAndCountsEachEmployeesDaysInThisProject() {
        EmployeesReportActivity report = report("summary");
        // Summary mode titles the toolbar Summary Report and uses its own row layout.
        assertEquals("Summary Report", report.getToolbar().getTitle());
        RecyclerView list = report.findViewById(R.id.rv_employeesReportAll);
        View row = row(list, 0);
        assertEquals("Asha", text(row, R.id.rvl_ersl_name));
        assertEquals("Mason", text(row, R.id.rvl_ersl_designation));
        // The totals add Asha's Bridge days only: advance 50 + 100 = 150, bonus 10 + 20 = 30,
        // payment 210 + 520 + 900 + 0 + 750 + 500 + 500 = 3380.
        assertEquals("₹ 150.0", text(row, R.id.rvl_ersl_totalAdvance));
        assertEquals("₹ 30.0", text(row, R.id.rvl_ersl_totalBonus));
        assertEquals("₹ 3380.0", text(row, R.id.rvl_ersl_totalSalary));
        // Present is 2 (02 and 08 January); the Tower Present day on 02-01-2020 does not add a
        // third.
        assertEquals("2", text(row, R.id.rvl_ersl_totalPresent));
        assertEquals("1", text(row, R.id.rvl_ersl_totalAbsent));
        assertEquals("1", text(row, R.id.rvl_ersl_totalHalfDay));
        assertEquals("1", text(row, R.id.rvl_ersl_totalDouble));
        assertEquals("1", text(row, R.id.rvl_ersl_totalOverTime));
        assertEquals("1", text(row, R.id.rvl_ersl_totalPaidLeave));
        // Ravi's row, which has no records, shows zero counts.
        assertEquals("0", text(row(list, 1), R.id.rvl_ersl_totalPresent));
    }

    @Test
    public void theBannerHidesWhenNoAdLoads() {
        EmployeesReportActivity report = report("summary");
        // No ad loads under the test runner, so the banner is expected to be GONE.
        assertEquals(View.GONE, report.findViewById(R.id.adView_banner_2).getVisibility());
    }
}
