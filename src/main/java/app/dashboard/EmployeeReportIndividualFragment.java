package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import app.model.Folder;
import app.model.Session;
import app.ui.AttendanceAdapter;

import io.realm.RealmQuery;

import org.bson.types.ObjectId;

/**
 * Shows one employee's name, designation and attendance sessions for one project. Both ids come
 * from the fragment arguments as strings.
 */
public final class EmployeeReportIndividualFragment extends c.l.b.m {
    public static final int DEFAULT_VALUE = 0;
    public e.a.a0 realm;
    public RecyclerView attendanceRV;
    public ObjectId employeeId;
    public ObjectId projectId;
    public TextView empNameTV;
    public TextView empDesignationTV;

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // The realm is opened on create and kept in a field for the queries in f0.
        e.a.a0 defaultRealm = e.a.a0.x();
        g.l.b.d_2.d(defaultRealm, "getDefaultInstance()");
        this.realm = defaultRealm;

    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        g.l.b.d_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.frag_employee_report_individual, container, false);

    }

    @Override
    public void f0(View view, Bundle savedInstanceState) {
        g.l.b.d_2.e(view, "view");

        // Employee Info
        Bundle bundle = this.s_2;
        String employeeIdText;
        employeeIdText = bundle == null ? null : bundle.getString("employeeId");

        Bundle bundle1 = this.s_2;
        String projectIdText;
        projectIdText = bundle1 == null ? null : bundle1.getString("projectId");

        // Both arguments must be valid ObjectId hex strings. ObjectId throws on a null or
        // malformed string, so missing arguments fail here.
        this.employeeId = new ObjectId(employeeIdText);
        this.projectId = new ObjectId(projectIdText);
        View foundView = view.findViewById(R.id.frag_eri_attendance_rv);
        g.l.b.d_2.d(foundView, "view.findViewById(R.id.frag_eri_attendance_rv)");
        this.attendanceRV = (RecyclerView) foundView;
        foundView = view.findViewById(R.id.frag_eri_name);
        g.l.b.d_2.d(foundView, "view.findViewById(R.id.frag_eri_name)");
        this.empNameTV = (TextView) foundView;
        foundView = view.findViewById(R.id.frag_eri_designation);
        g.l.b.d_2.d(foundView, "view.findViewById(R.id.frag_eri_designation)");
        this.empDesignationTV = (TextView) foundView;

        // employee may be null; the name and designation views then get null text.
        Folder employee = (Folder) d.a.a.a.a.v(this.realm, this.realm, Folder.class, "this.where(T::class.java)").f("_id", this.employeeId).h();
        // Attendance List
        RealmQuery<Session> r = d.a.a.a.a.v(this.realm, this.realm, Session.class, "this.where(T::class.java)");
        // Sessions must match both this project and this employee. They are listed by date, oldest
        // first.
        r.f("project._id", this.projectId);
        r.f("employee._id", this.employeeId);
        r.b.m();
        e.a.m0 attendanceList = r.i("date", e.a.p0.ASCENDING).g();
        AttendanceAdapter attendanceAdapter = new AttendanceAdapter(this.i(), attendanceList);
        this.attendanceRV.setAdapter(attendanceAdapter);    // Setting Adapter
        // The results are observed together with attendanceAdapter.
        attendanceList.g(new ProjectListRefreshListener(attendanceAdapter));
        this.attendanceRV.setLayoutManager(new LinearLayoutManager(this.f()));
        this.attendanceRV.setHasFixedSize(false);
        TextView textView = this.empNameTV;
        textView.setText(employee == null ? null : employee.getEmployeeName());
        textView = this.empDesignationTV;
        textView.setText(employee == null ? null : employee.getDesignation());

    }
}
