package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import app.model.Folder;
import app.ui.EmployeeAdapter2;
import app.ui.EmployeeSummaryAdapter;

import io.realm.RealmQuery;

import org.bson.types.ObjectId;

/**
 * Lists employees linked to the project named in the activity intent. The adapter depends on the
 * intent's report_type.
 */
public final class EmployeeReportListFragment extends c.l.b.m {
    public static final int DEFAULT_VALUE = 0;
    public e.a.a0 realm;
    public RecyclerView employeesRV;
    public ObjectId projectId;

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        e.a.a0 defaultRealm = e.a.a0.x();
        g.l.b.d_2.d(defaultRealm, "getDefaultInstance()");
        this.realm = defaultRealm;

    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g.l.b.d_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.frag_employee_report_list, container, false);

    }

    @Override
    public void f0(View view, Bundle savedInstanceState) {
        g.l.b.d_2.e(view, "view");

        View rvView = view.findViewById(R.id.rv_employeesReportAll);
        g.l.b.d_2.d(rvView, "view.findViewById(R.id.rv_employeesReportAll)");
        this.employeesRV = (RecyclerView) rvView;

        Activity activity = this.f();
        Intent intent = activity == null ? null : activity.getIntent();
        // The "_id" extra must be a valid ObjectId string. With no activity or no extra the text
        // is null, and the ObjectId constructor throws.
        String projectIdText = intent == null ? null : intent.getStringExtra("_id");
        Activity activity1 = this.f();
        Intent intent1 = activity1 == null ? null : activity1.getIntent();
        String reportType = intent1 == null ? null : intent1.getStringExtra("report_type");
        ObjectId projectId = new ObjectId(projectIdText);
        this.projectId = projectId;

        RealmQuery query = d.a.a.a.a.v(this.realm, this.realm, Folder.class, "this.where(T::class.java)");
        // Matches employees whose projects list contains this project, sorted by employeeName
        // ascending.
        query.f("projects._id", this.projectId);
        query.b.m();
        e.a.m0 employeesList = query.i("employeeName", e.a.p0.ASCENDING).g();
        // Only the exact value "attendance" selects EmployeeAdapter2. Any other value, or none,
        // shows the summary adapter.
        if (g.l.b.d_2.a(reportType, "attendance")) {
            EmployeeAdapter2 employeeAdapter = new EmployeeAdapter2(this.i(), employeesList);
            this.employeesRV.setAdapter(employeeAdapter);
            employeesList.g(new EmployeeListRefreshListener(employeeAdapter));
            this.employeesRV.setLayoutManager(new LinearLayoutManager(this.f()));
        } else {
            // Unlike EmployeeAdapter2, the summary adapter also receives projectId alongside the
            // employees.
            EmployeeSummaryAdapter attendanceSummaryAdapter = new EmployeeSummaryAdapter(this.i(), this.projectId, employeesList);
            RecyclerView recyclerView = this.employeesRV;
            recyclerView.setAdapter(attendanceSummaryAdapter);
            employeesList.g(new AttendanceListRefreshListener(attendanceSummaryAdapter));
            recyclerView.setLayoutManager(new LinearLayoutManager(this.f()));

        }

        this.employeesRV.setHasFixedSize(false);
    }
}
