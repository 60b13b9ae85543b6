/*
 * Lists the employees attached to one project as a live Realm query whose adapter depends on the
 * report type. The project id and report type come from the host activity's intent extras rather
 * than from fragment arguments. Employees are Folder rows whose projects list links to that
 * project, sorted by code, and a change listener on the results refreshes whichever adapter was
 * chosen while the realm opened in onCreate stays open.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import app.model.Folder;
import app.ui.EmployeeReportAdapter;
import app.ui.EmployeeSummaryAdapter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import org.bson.types.ObjectId;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeReportListFragment extends Fragment {
    public Realm realm;
    public RecyclerView employeesRV;
    public ObjectId projectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm defaultRealm = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultRealm, "getDefaultInstance()");
        this.realm = defaultRealm;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances getDefaultInstance in onCreate; closing also drops the listeners of its results.
        this.realm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.frag_employee_report_list, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        View rvView = view.findViewById(R.id.rv_employeesReportAll);
        Intrinsics.checkNotNullExpressionValue(rvView, "view.findViewById(R.id.rv_employeesReportAll)");
        this.employeesRV = (RecyclerView) rvView;

        Activity activity = this.getActivity();
        // Every read is null-guarded, so a missing activity, intent or extra leaves the strings
        // null rather than failing at this step.
        Intent intent = activity == null ? null : activity.getIntent();
        String projectIdText = intent == null ? null : intent.getStringExtra("_id");
        String reportType = intent == null ? null : intent.getStringExtra("report_type");
        // The "_id" extra must be a valid hex ObjectId string; the constructor throws otherwise.
        ObjectId projectId = new ObjectId(projectIdText);
        this.projectId = projectId;

        RealmQuery query = this.realm.where(Folder.class);
        // projects is a list of links, so a Folder matches when any of its linked projects has
        // this id.
        query.equalTo("projects._id", this.projectId);
        query.and();
        // The code-ascending order is set once, and the live results keep it as rows are added or
        // changed.
        RealmResults employeesList = query.sort("code", Sort.ASCENDING).findAll();
        // Only the exact value "attendance" selects EmployeeReportAdapter. Any other value, or none,
        // shows the summary adapter.
        if (Intrinsics.areEqual(reportType, "attendance")) {
            EmployeeReportAdapter employeeAdapter = new EmployeeReportAdapter(this.getContext(), employeesList);
            this.employeesRV.setAdapter(employeeAdapter);
            employeesList.addChangeListener(new EmployeeListRefreshListener(employeeAdapter));
            this.employeesRV.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        } else {
            // Unlike EmployeeReportAdapter, the summary adapter also receives projectId alongside the
            // employees.
            EmployeeSummaryAdapter attendanceSummaryAdapter = new EmployeeSummaryAdapter(this.getContext(), this.projectId, employeesList);
            RecyclerView recyclerView = this.employeesRV;
            recyclerView.setAdapter(attendanceSummaryAdapter);
            employeesList.addChangeListener(new AttendanceListRefreshListener(attendanceSummaryAdapter));
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));

        }

        // This applies to both branches; the list's size is not fixed, so RecyclerView remeasures
        // it when the item count changes.
        this.employeesRV.setHasFixedSize(false);
    }
}
