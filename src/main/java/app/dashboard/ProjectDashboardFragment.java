/*
 * Shows one project's dashboard: name, description, client details, start and end dates, a
 * progress bar of days elapsed against the project's length, and income and expense totals with a
 * pie chart. onCreate opens a Realm reference. onViewCreated reads the project id from the hosting
 * activity's intent, loads the Project and looks up every view. onStart registers
 * ProjectDetailsListener on the Realm and binds the project; onStop removes the listeners and
 * onDestroy closes the Realm. Totals are sums of the size field of Document records linked to the
 * project, split by expenseType, and the pie entry list is fragment state that each bind clears
 * and refills.
 */
package app.dashboard;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.talretix.projectmanager.R;

import app.model.Document;
import app.model.Project;
import app.util.MiscUtilKt;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProjectDashboardFragment extends Fragment {
    /**
     * Opened in onCreate and closed in onDestroy; every query in this class and the change
     * listener use this one instance.
     */
    public Realm realm;
    /**
     * Parsed from the intent's "_id" extra; Document queries match it against expenseProject._id.
     */
    public ObjectId projectId;

    //Views
    public TextView projectName;
    public TextView projectDescription;

    public TextView clientName;
    public TextView clientContact;
    public TextView clientMail;

    public TextView startDate;
    public TextView endDate;

    public ProgressBar daysRemainingProgress;

    public PieChart pieChartTransaction;

    public TextView totalIncome;
    public TextView totalExpense;
    public TextView totalTransaction;

    public TextView summaryReport;
    public TextView attendanceReport;

    /**
     * Created in onViewCreated, attached in onStart and detached in onStop.
     */
    public RealmChangeListener<Realm> realmListener;

    /**
     * Keeps its previous value when the id does not parse or no Project matches, because that
     * exception is only logged.
     */
    public Project project;

    public ArrayList<PieEntry> pieEntryArrayList;

    /**
     * Recreated on each bind; the pattern gives two-digit day, two-digit month and four-digit year
     * joined by hyphens.
     */
    public SimpleDateFormat sdf;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frag_project_dashboard, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each getDefaultInstance call takes a reference that must be balanced by close; this
        // fragment releases its reference in onDestroy.
        realm = Realm.getDefaultInstance();
        Log.d("Dashboard Fragment", realm.toString());
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        String id = null;
        if (getActivity() != null && getActivity().getIntent() != null) {
            // The same id string is handed to both report click listeners below.
            id = getActivity().getIntent().getStringExtra("_id");
        }
        assert id != null;
        Log.d("PROJECT ID", id);

        try {
            // An id string that is not a valid ObjectId throws here, and a missing Project makes
            // requireNonNull throw below; both land in the catch.
            projectId = new ObjectId(id);
            RealmQuery<Project> query = realm.where(Project.class);
            // findFirst returns null when no Project has this _id.
            Object object = query.equalTo("_id", projectId).findFirst();
            Objects.requireNonNull(object);
            project = (Project)object;

        } catch (Exception exception) {
            Log.d("Exception :", exception.toString());
        }

        // Initialize all the views
        projectName = view.findViewById(R.id.fpdProjectName);
        projectDescription = view.findViewById(R.id.fpdProjectDescription);
        clientName = view.findViewById(R.id.fpdClientName);
        clientContact = view.findViewById(R.id.fpdClientContact);
        clientMail = view.findViewById(R.id.fpdClientMail);
        startDate = view.findViewById(R.id.fpdProjectStartDate);
        endDate = view.findViewById(R.id.fpdProjectEndDate);
        daysRemainingProgress = view.findViewById(R.id.fpd_progressBar_daysRemaining);
        pieChartTransaction = view.findViewById(R.id.fpdTransactionPieChart);
        totalIncome = view.findViewById(R.id.fpdTotalIncome);
        totalExpense = view.findViewById(R.id.fpdTotalExpense);
        totalTransaction = view.findViewById(R.id.fpdTotalTransaction);
        summaryReport = view.findViewById(R.id.fpd_summary_Report_tv);
        attendanceReport = view.findViewById(R.id.fpd_attendance_Report_tv);

        // A fresh list per created view, so entries from an earlier view are not reused.
        pieEntryArrayList = new ArrayList<PieEntry>();

        getPieEntries().clear();

        attendanceReport.setOnClickListener(new AttendanceReportClickListener(this, id));

        summaryReport.setOnClickListener(new SummaryReportClickListener(this, id));

        // Only created here; it is registered on the Realm in onStart.
        realmListener = new ProjectDetailsListener(this);

    }

    /**
     * Fills every view from the project and rebuilds the totals and chart; it needs onViewCreated
     * to have set the views, projectId and the pie list first.
     */
    public final void bindProjectDetails(Project project) {
        // Bind all the project details to their designated views
        projectName.setText(project.getName());
        projectDescription.setText(project.getDescription());
        // All three client fields empty hides the whole client card; only contact and mail empty
        // hides just those two rows. Views hidden here are not made visible again by a later bind.
        if (String.valueOf(project.getClientContact()).equals("") && Objects.equals(project.getClientMail(), "") && Objects.equals(project.getClientName(), "")) {
            View rootView = getView();
            CardView cardView = rootView != null ? (CardView) rootView.findViewById(R.id.fpdCardView2) : null;
            if (cardView != null) {
                cardView.setVisibility(View.GONE);
            }
        } else if (String.valueOf(project.getClientContact()).equals("") && Objects.equals(project.getClientMail(), "")) {
            clientContact.setVisibility(View.GONE);
            clientMail.setVisibility(View.GONE);
        }
        clientName.setText(project.getClientName());
        clientContact.setText(String.valueOf(project.getClientContact()));
        clientMail.setText(project.getClientMail());
        sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        TextView startDateView = startDate;
        Date startDateValue = project.getStartDate();
        assert startDateValue != null;
        startDateView.setText(sdf.format(startDateValue));
        TextView endDateView = endDate;
        SimpleDateFormat dateFormat = sdf;
        Date endDateValue = project.getEndDate();
        assert endDateValue != null;
        endDateView.setText(dateFormat.format(endDateValue));

        Date projectEndDate = project.getEndDate();
        assert projectEndDate != null;
        long end_date = projectEndDate.getTime();
        Date projectStartDate = project.getStartDate();
        assert projectStartDate != null;
        // Both spans are in milliseconds; TimeUnit.convert truncates to whole days, so a project
        // 10.5 days long gives a max of 10, and 3.9 days since the start gives a progress of 3.
        long duration_days = end_date - projectStartDate.getTime();
        long current_date = System.currentTimeMillis();

        Date progressStartDate = project.getStartDate();
        assert progressStartDate != null;
        long elapsed = current_date - progressStartDate.getTime();
        long current_duration_days = elapsed;
        ProgressBar progressBar = daysRemainingProgress;
        TimeUnit days = TimeUnit.DAYS;
        TimeUnit millis = TimeUnit.MILLISECONDS;
        progressBar.setMax((int) days.convert(duration_days, millis));

        // With a single target value the animator starts from the bar's current progress;
        // ProgressBar keeps progress within 0..max, so a project past its end shows a full bar.
        ObjectAnimator animation = ObjectAnimator.ofInt(daysRemainingProgress, "progress", (int) TimeUnit.DAYS.convert(current_duration_days, TimeUnit.MILLISECONDS));
        animation.setDuration(1000L);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();

        RealmQuery<Document> projectExpenseQuery = realm.where(Document.class);
        projectExpenseQuery = projectExpenseQuery.equalTo("expenseProject._id", projectId);
        // equalTo adds the condition to this same query, so its unassigned result still filters
        // the findAll below.
        projectExpenseQuery.equalTo("expenseType", "Expense");

        RealmResults<Document> expenses = projectExpenseQuery.findAll();
        // sum returns zero when no Document matches.
        Number expenseSum = expenses.sum("size");

        projectExpenseQuery = realm.where(Document.class);
        projectExpenseQuery = projectExpenseQuery.equalTo("expenseProject._id", projectId);
        projectExpenseQuery.equalTo("expenseType", "Income");
        RealmResults<Document> incomes = projectExpenseQuery.findAll();
        Number incomeSum = incomes.sum("size");

        // Net total is income minus expense, e.g. income 5000 and expense 1200 give 3800; the
        // texts below truncate to int, so 99.7 shows as 99.
        float total = incomeSum.floatValue() - expenseSum.floatValue();

        // Placement follows the symbol_before_value setting (fallback true) and the symbol the
        // currency_symbol setting (fallback ₹), e.g. "₹ 3800" or "3800 ₹".
        if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
            totalIncome.setText(MiscUtilKt.getString("currency_symbol", "₹") + " " + incomeSum.intValue());
            totalExpense.setText(MiscUtilKt.getString("currency_symbol", "₹") + " " + expenseSum.intValue());
            totalTransaction.setText(MiscUtilKt.getString("currency_symbol", "₹") + " " + (int) total);
        } else {
            totalIncome.setText(incomeSum.intValue() + " " + MiscUtilKt.getString("currency_symbol", "₹"));
            totalExpense.setText(expenseSum.intValue() + " " + MiscUtilKt.getString("currency_symbol", "₹"));
            totalTransaction.setText((int) total + " " + MiscUtilKt.getString("currency_symbol", "₹"));
        }

        // Uses the int-truncated sums, so the chart is skipped when both totals truncate to 0, and
        // it then keeps whatever data it already had.
        boolean hasAmounts = (expenseSum.intValue() != 0) | (incomeSum.intValue() != 0);
        boolean dataExists = hasAmounts;

        if (dataExists) {
            Log.d("TOTAL_1", expenseSum.toString());

            // The shared list is cleared on every bind, so it holds one income and one expense entry.
            getPieEntries().clear();
            // Entry order matters: the colors list below is applied in the same order, conifer for
            // income and salmon for expense.
            getPieEntries().add(new PieEntry(incomeSum.floatValue(), "Income"));
            getPieEntries().add(new PieEntry(expenseSum.floatValue(), "Expense"));

            PieDataSet set = new PieDataSet(getPieEntries(), "Income");
            PieData pieData = new PieData(set);
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(ContextCompat.getColor(this.requireContext(), R.color.conifer));
            colors.add(ContextCompat.getColor(this.requireContext(), R.color.salmon));

            // Together with setUsePercentValues, slices are labelled as shares of income plus
            // expense, e.g. 5000 and 1200 show about 80.6 % and 19.4 %.
            pieData.setValueFormatter(new PercentFormatter(getPieChart()));

            set.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            set.setUsingSliceColorAsValueLineColor(true);
            set.setValueLinePart1OffsetPercentage(10f);
            set.setValueLinePart1Length(1.5f);
            set.setValueLinePart2Length(0.5f);
            set.setValueTextColor(getResources().getColor(R.color.text));
            pieData.setValueTextSize(5f);
            set.setSliceSpace(10f);
            set.setColors(colors);
            getPieChart().animateXY(1000, 1500);
            getPieChart().setEntryLabelColor(getResources().getColor(R.color.text));

            getPieChart().setDrawHoleEnabled(true);
            getPieChart().setUsePercentValues(true);
            getPieChart().setRotationEnabled(true);
            getPieChart().getDescription().setEnabled(false);
            getPieChart().setExtraOffsets(25, 25, 25, 25);
            getPieChart().getLegend().setEnabled(false);
            getPieChart().setDrawEntryLabels(true);
            getPieChart().setTransparentCircleRadius(0f);
            // Hole drawing is enabled but with zero radius and no transparent circle, so the pie
            // is drawn solid.
            getPieChart().setHoleRadius(0f);

            // Data is set after all styling so the chart draws with these settings.
            getPieChart().setData(pieData);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds the project, with what changed while another screen was on top, then follows
        // changes until onStop.
        realm.addChangeListener(realmListener);
        bindProjectDetails(project);
    }

    @Override
    public void onStop() {
        super.onStop();
        // This removes every change listener on this Realm instance, not just realmListener.
        realm.removeAllChangeListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Fails with an uninitialized-property exception if onViewCreated has not created the list
     * yet.
     */
    public final ArrayList<PieEntry> getPieEntries() {
        Object object=pieEntryArrayList;
        if (object==null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("pieEntryArrayList");
        }
        return (ArrayList<PieEntry>) object;
    }

    /**
     * Fails with an uninitialized-property exception until onViewCreated has looked up the chart
     * view.
     */
    public final PieChart getPieChart() {
        Object object = pieChartTransaction;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pieChartTransaction");
        }
        return ((PieChart)object);
    }

}
