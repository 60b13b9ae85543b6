/*
 * Exercises ProjectDetailsActivity and the screens it opens under Robolectric: the three-page
 * ViewPager with dashboard, transactions and employees pages, the add and edit transaction dialog,
 * the report links and TransactionStatisticsActivity. Before each test a settings record gets an
 * extra Food expense category and the Bridge project gets client details. Tests then add
 * transactions through Fixtures and open the project by the hex form of its id. The toolbar's main
 * and second action buttons change meaning with the page shown, so tests switch pages before
 * clicking them. Results are read from the views and from the Document and Project objects stored
 * in Realm.
 */
package app.dashboard;

import static app.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.tabs.TabLayout;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditProject;
import com.talretix.projectmanager.ui.EmployeesReportActivity;
import com.talretix.projectmanager.ui.MainActivity;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;
import com.talretix.projectmanager.ui.TransactionStatisticsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.model.Document;
import app.model.Project;
import app.model.Tag;
import app.ui.ExpenseAdapter;
import app.ui.ExpenseMenuListener;
import io.realm.Realm;
import app.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {
    /**
     * Replaced by settings() before each test; its id is the _id extra every screen here is opened
     * with.
     */
    private Project project;

    @Before
    public void settings() {
        // The settings record that MainActivity creates on the first start, with one more category.
        Realm realm = Realm.getDefaultInstance();
        // Has to run before Tag is queried below, since findFirst returns null when no record
        // exists.
        MainActivity.createSettings(realm);
        project = project("Bridge", "01-01-2020", "01-02-2020", false);
        realm.beginTransaction();
        // Food becomes the second expense category, which is why spinner position 1 selects Food
        // in the tests.
        realm.where(Tag.class).findFirst().getExpenseCategories().add("Food");
        // The client setters run inside the transaction, so the values land on the stored project
        // the dashboard reads.
        project.setClientName("City");
        project.setClientContact("555");
        project.setClientMail("city@example.org");
        realm.commitTransaction();
    }

    private ProjectDetailsActivity details() {
        // The extra idle runs work still queued after setup, so tests find the page views already
        // in place.
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class,
                new Intent().putExtra("_id", project.getId().toHexString())).setup().get();
        idle();
        return details;
    }

    /**
     * Moves the ViewPager to position 0 for the dashboard, 1 for transactions or 2 for employees;
     * the toolbar actions follow the page, so tests call this before clicking them.
     */
    private static void page(ProjectDetailsActivity details, int position) {
        ((ViewPager) details.findViewById(R.id.pd_viewPager)).setCurrentItem(position);
        idle();
    }

    @Test
    public void tabsAndActionsMatch() {
        ProjectDetailsActivity details = details();
        TabLayout tabs = details.findViewById(R.id.pd_tabLayout);
        assertEquals("Dashboard", tabs.getTabAt(0).getText());
        assertEquals("Transactions", tabs.getTabAt(1).getText());
        assertEquals("Employees", tabs.getTabAt(2).getText());
        assertEquals("Bridge", details.getSupportActionBar().getTitle());
        // On the dashboard only the main action is shown, and it edits the project.
        assertEquals(View.GONE, details.findViewById(R.id.pd_secondAction).getVisibility());
        page(details, 1);
        assertTrue(details.findViewById(R.id.rv_projectExpense).isShown());
        assertEquals("Add transaction", text(details.getWindow().getDecorView(), R.id.pd_mainAction));
        page(details, 2);
        assertTrue(details.findViewById(R.id.rv_projectEmployee).isShown());
        assertEquals("Mark attendance", text(details.getWindow().getDecorView(), R.id.pd_secondAction));
        navigationButton(details.findViewById(R.id.toolbar_pd)).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void mainActionOnTheDashboardEditsTheProject() {
        ProjectDetailsActivity details = details();
        details.findViewById(R.id.pd_mainAction).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(AddEditProject.class.getName(), intent.getComponent().getClassName());
        // The true default makes the assertion fail if the extra is missing, so edit mode must be
        // sent explicitly.
        assertFalse(intent.getBooleanExtra("isNewProject", true));
        assertEquals(project.getId().toHexString(), intent.getStringExtra("_id"));
    }

    @Test
    public void dashboardShowsTheProjectAndItsTotals() {
        // Income is 1500.75, expenses are 200.5 + 100 = 300.5, and the balance is 1500.75 - 300.5
        // = 1200.25.
        transaction(project, "Income", 1500.75f, "Other");
        transaction(project, "Expense", 200.5f, "Food");
        transaction(project, "Expense", 100f, "Other");
        ProjectDetailsActivity details = details();
        // getRootView reaches the whole window, so every dashboard field can be looked up from any
        // one of them.
        View dashboard = details.findViewById(R.id.fpdProjectName).getRootView();
        assertEquals("Bridge", text(dashboard, R.id.fpdProjectName));
        assertEquals("Bridge work", text(dashboard, R.id.fpdProjectDescription));
        assertEquals("City", text(dashboard, R.id.fpdClientName));
        assertEquals("555", text(dashboard, R.id.fpdClientContact));
        assertEquals("city@example.org", text(dashboard, R.id.fpdClientMail));
        assertEquals("01-01-2020", text(dashboard, R.id.fpdProjectStartDate));
        assertEquals("01-02-2020", text(dashboard, R.id.fpdProjectEndDate));
        // The bar's maximum is the span from 01-01-2020 to 01-02-2020 read day first: 1 January to
        // 1 February is 31 days.
        assertEquals(31, ((ProgressBar) dashboard.findViewById(R.id.fpd_progressBar_daysRemaining)).getMax());
        // The dashboard drops the fraction instead of rounding it: 1500.75 shows as 1500, 300.5 as
        // 300 and 1200.25 as 1200.
        assertEquals("₹ 1500", text(dashboard, R.id.fpdTotalIncome));
        assertEquals("₹ 300", text(dashboard, R.id.fpdTotalExpense));
        assertEquals("₹ 1200", text(dashboard, R.id.fpdTotalTransaction));
        assertEquals(2, ((PieChart) dashboard.findViewById(R.id.fpdTransactionPieChart)).getData().getDataSet().getEntries().size());
    }

    @Test
    public void reportLinksOpenTheReports() {
        ProjectDetailsActivity details = details();
        details.findViewById(R.id.fpd_attendance_Report_tv).performClick();
        Intent attendance = shadowOf(details).getNextStartedActivity();
        assertEquals(EmployeesReportActivity.class.getName(), attendance.getComponent().getClassName());
        // Both links open EmployeesReportActivity with the project id; only the report_type extra,
        // attendance or summary, tells them apart.
        assertEquals("attendance", attendance.getStringExtra("report_type"));
        assertEquals(project.getId().toHexString(), attendance.getStringExtra("_id"));
        details.findViewById(R.id.fpd_summary_Report_tv).performClick();
        assertEquals("summary", shadowOf(details).getNextStartedActivity().getStringExtra("report_type"));
    }

    @Test
    public void addingAnIncomeJoinsTheProjectAndUpdatesTheTotals() {
        ProjectDetailsActivity details = details();
        page(details, 1);
        details.findViewById(R.id.pd_mainAction).performClick();
        idle();
        View dialog = dialogView();
        // A new transaction's date field starts at today, in the Fixtures.DAY format.
        assertEquals(Fixtures.DAY.format(new Date()), text(dialog, R.id.dlg_expenseDateEditText));
        Spinner spinner = dialog.findViewById(R.id.dlg_expenseCategory_spinner);
        // Two categories are offered, the settings' own one and the added Food, with Food at
        // position 1, as the stored category confirms below.
        assertEquals(2, spinner.getCount());
        spinner.setSelection(1);
        idle();
        ((MaterialButtonToggleGroup) dialog.findViewById(R.id.dlg_expenseToggleButton)).check(R.id.dlg_toggleIncome);
        ((TextView) dialog.findViewById(R.id.dlg_expenseAmountEditText)).setText("250");
        ((TextView) dialog.findViewById(R.id.dlg_expenseNoteEditText)).setText("Advance payment");
        dialog.findViewById(R.id.dlg_btn_save_expense).performClick();
        idle();
        // A valid save closes the dialog.
        assertFalse(latestDialog().isShowing());
        Document saved = Realm.getDefaultInstance().where(Document.class).findFirst();
        assertEquals("Income", saved.getExpenseType());
        assertEquals(250f, saved.getExpenseAmount(), 0f);
        assertEquals("Food", saved.getExpenseCategory());
        assertEquals("Advance payment", saved.getExpenseNote());
        // The Document is linked both ways: it points to the project, and the project's expenses
        // list now holds it.
        assertEquals(project.getId(), saved.getExpenseProject().getId());
        assertEquals(1, find(Project.class, project.getId()).getExpenses().size());
        RecyclerView list = details.findViewById(R.id.rv_projectExpense);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("Food", text(row, R.id.rvl_expense_category));
        // Rows show the amount with its decimal, 250.0, while the dashboard total below shows 250.
        assertEquals("₹ 250.0", text(row, R.id.rvl_expense_amount));
        assertEquals("Advance payment", text(row, R.id.rvl_expense_note));
        page(details, 0);
        assertEquals("₹ 250", text(details.findViewById(R.id.fpdTotalIncome).getRootView(), R.id.fpdTotalIncome));
    }

    @Test
    public void dashboardFollowsChangesAfterStatisticsCloses() {
        // After the 12000 expense added below, the balance is 5000 - 12000 = -7000, shown with its
        // sign.
        transaction(project, "Income", 5000f, "Other");
        ActivityController<ProjectDetailsActivity> controller = Robolectric.buildActivity(ProjectDetailsActivity.class,
                new Intent().putExtra("_id", project.getId().toHexString())).setup();
        ProjectDetailsActivity details = controller.get();
        page(details, 1);
        details.findViewById(R.id.pd_secondAction).performClick();
        // The controller takes the details screen through pause and stop, and later back to
        // resume, around the statistics screen, as leaving and returning does; the dashboard must
        // still follow new transactions afterwards.
        controller.pause().stop();
        // Starts statistics from the intent the second action sent and finishes it at once.
        Robolectric.buildActivity(TransactionStatisticsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get().finish();
        controller.restart().start().resume();
        idle();
        details.findViewById(R.id.pd_mainAction).performClick();
        idle();
        ((TextView) dialogView().findViewById(R.id.dlg_expenseAmountEditText)).setText("12000");
        dialogView().findViewById(R.id.dlg_btn_save_expense).performClick();
        idle();
        page(details, 0);
        View dashboard = details.findViewById(R.id.fpdTotalExpense).getRootView();
        assertEquals("₹ 12000", text(dashboard, R.id.fpdTotalExpense));
        assertEquals("₹ -7000", text(dashboard, R.id.fpdTotalTransaction));
        assertEquals(2, ((PieChart) dashboard.findViewById(R.id.fpdTransactionPieChart)).getData().getDataSet().getEntries().size());
    }

    @Test
    public void anEmptyAmountIsRefused() {
        ProjectDetailsActivity details = details();
        page(details, 1);
        details.findViewById(R.id.pd_mainAction).performClick();
        idle();
        dialogView().findViewById(R.id.dlg_btn_save_expense).performClick();
        assertEquals("Amount should not be empty", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the dialog open and writes no Document.
        assertTrue(latestDialog().isShowing());
        assertEquals(0, count(Document.class));
        // A lone "." is how a decimal amount starts, and is no amount yet.
        ((TextView) dialogView().findViewById(R.id.dlg_expenseAmountEditText)).setText(".");
        dialogView().findViewById(R.id.dlg_btn_save_expense).performClick();
        assertEquals("Amount should be a number", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog().isShowing());
        assertEquals(0, count(Document.class));
    }

    @Test
    public void aPickedTransactionDayIsTheDayPicked() {
        // West of UTC too, the field shows the day picked.
        westOfUtc(() -> {
            ProjectDetailsActivity details = details();
            page(details, 1);
            details.findViewById(R.id.pd_mainAction).performClick();
            idle();
            View dialog = dialogView();
            ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.dlg_expenseDateLayout))
                    .findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
            idle();
            com.google.android.material.datepicker.MaterialDatePicker<?> picker = (com.google.android.material.datepicker.MaterialDatePicker<?>)
                    details.getSupportFragmentManager().findFragmentByTag("DatePicker");
            // The picker is confirmed with its default selection. MaterialDatePicker selections
            // are milliseconds at UTC midnight, so the local zone matters; the expected text is
            // pickedDay of that same selection.
            picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            idle();
            assertEquals(pickedDay(picker.getSelection()), text(dialog, R.id.dlg_expenseDateEditText));
        });
    }

    @Test
    public void statisticsShowExpensesLargestFirstAndIncomesSmallestFirst() {
        // Grouped by category, expenses are Food 300 and Other 100 + 50 = 150, and incomes are
        // Other 900 and Food 400.
        transaction(project, "Expense", 100f, "Other");
        transaction(project, "Expense", 300f, "Food");
        transaction(project, "Expense", 50f, "Other");
        transaction(project, "Income", 900f, "Other");
        transaction(project, "Income", 400f, "Food");
        ProjectDetailsActivity details = details();
        page(details, 1);
        details.findViewById(R.id.pd_secondAction).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(TransactionStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        TransactionStatisticsActivity stats = Robolectric.buildActivity(TransactionStatisticsActivity.class, intent).setup().get();
        idle();
        RecyclerView expenses = stats.findViewById(R.id.fse_rv);
        assertEquals(2, expenses.getAdapter().getItemCount());
        // Expenses are sorted largest first, so Food at 300.0 leads Other at 150.0.
        assertEquals("Food", text(row(expenses, 0), R.id.transactionCategory_slvl));
        assertEquals("₹ 300.0", text(row(expenses, 0), R.id.transactionAmount_slvl));
        assertEquals("₹ 150.0", text(row(expenses, 1), R.id.transactionAmount_slvl));
        assertEquals(2, ((PieChart) stats.findViewById(R.id.fse_pieChartExpense)).getData().getDataSet().getEntries().size());
        ((ViewPager) stats.findViewById(R.id.ts_viewPager)).setCurrentItem(1);
        idle();
        RecyclerView incomes = stats.findViewById(R.id.fsi_rv);
        assertEquals(2, incomes.getAdapter().getItemCount());
        assertEquals("₹ 400.0", text(row(incomes, 0), R.id.transactionAmount_slvl));
        assertEquals("₹ 900.0", text(row(incomes, 1), R.id.transactionAmount_slvl));
        navigationButton(stats.findViewById(R.id.toolbar_ts)).performClick();
        assertTrue(stats.isFinishing());
    }

    @Test
    public void editingATransactionSavesItUnderTheSameId() {
        Document document = transaction(project, "Expense", 100f, "Other");
        ProjectDetailsActivity details = details();
        page(details, 1);
        ExpenseAdapter adapter = (ExpenseAdapter) ((RecyclerView) details.findViewById(R.id.rv_projectExpense)).getAdapter();
        // The edit item reopens the transaction dialog filled from the stored Document, whose note
        // text from Fixtures is note.
        new ExpenseMenuListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_expense_rv, R.id.rvlMenu_expenses_edit));
        idle();
        View dialog = dialogView();
        assertEquals("100.0", text(dialog, R.id.dlg_expenseAmountEditText));
        assertEquals("note", text(dialog, R.id.dlg_expenseNoteEditText));
        ((TextView) dialog.findViewById(R.id.dlg_expenseAmountEditText)).setText(".");
        dialog.findViewById(R.id.dlg_btn_save_expense).performClick();
        assertEquals("Amount should be a number", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog().isShowing());
        ((TextView) dialog.findViewById(R.id.dlg_expenseAmountEditText)).setText("120");
        ((Spinner) dialog.findViewById(R.id.dlg_expenseCategory_spinner)).setSelection(1);
        idle();
        dialog.findViewById(R.id.dlg_btn_save_expense).performClick();
        // One Document remains, found under the original id, so the edit updated the record in
        // place rather than adding one, and the project link is kept.
        assertEquals(1, count(Document.class));
        Document saved = find(Document.class, document.getId());
        assertEquals(120f, saved.getExpenseAmount(), 0f);
        assertEquals("Food", saved.getExpenseCategory());
        assertEquals(project.getId(), saved.getExpenseProject().getId());
    }

    @Test
    public void deletingATransactionAfterYesRemovesIt() {
        transaction(project, "Expense", 100f, "Other");
        ProjectDetailsActivity details = details();
        page(details, 1);
        ExpenseAdapter adapter = (ExpenseAdapter) ((RecyclerView) details.findViewById(R.id.rv_projectExpense)).getAdapter();
        new ExpenseMenuListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_expense_rv, R.id.rvlMenu_expenses_delete));
        // After no the Document stays; after yes on a second attempt it is gone from both the
        // store and the adapter.
        answer(NO);
        assertEquals(1, count(Document.class));
        new ExpenseMenuListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_expense_rv, R.id.rvlMenu_expenses_delete));
        answer(YES);
        assertEquals(0, count(Document.class));
        assertEquals(0, adapter.getItemCount());
    }
}
