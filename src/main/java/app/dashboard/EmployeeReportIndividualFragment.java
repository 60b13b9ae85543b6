/*
 * Shows one employee's attendance sessions for one project. The employee and project ids arrive as
 * string fragment arguments; the matching Folder record fills the name and designation labels, and
 * the Session rows for that pair are listed oldest first. The realm opened in onCreate backs these
 * live results, and a change listener on them refreshes the adapter while that realm stays open.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import app.model.Folder;
import app.model.Session;
import app.ui.AttendanceAdapter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import org.bson.types.ObjectId;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeReportIndividualFragment extends Fragment {
    public Realm realm;
    public RecyclerView attendanceRV;
    public ObjectId employeeId;
    public ObjectId projectId;
    public TextView empNameTV;
    public TextView empDesignationTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The realm is opened on create and kept in a field for the queries in onViewCreated.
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
        return inflater.inflate(R.layout.frag_employee_report_individual, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Employee Info
        Bundle bundle = this.getArguments();
        String employeeIdText;
        // A missing bundle leaves both id strings null, the same as a missing key.
        employeeIdText = bundle == null ? null : bundle.getString("employeeId");

        String projectIdText;
        projectIdText = bundle == null ? null : bundle.getString("projectId");

        // Each id string must be a valid hex ObjectId; the constructor throws otherwise, before
        // any view or query is set up.
        this.employeeId = new ObjectId(employeeIdText);
        this.projectId = new ObjectId(projectIdText);
        View foundView = view.findViewById(R.id.frag_eri_attendance_rv);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.frag_eri_attendance_rv)");
        this.attendanceRV = (RecyclerView) foundView;
        foundView = view.findViewById(R.id.frag_eri_name);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.frag_eri_name)");
        this.empNameTV = (TextView) foundView;
        foundView = view.findViewById(R.id.frag_eri_designation);
        Intrinsics.checkNotNullExpressionValue(foundView, "view.findViewById(R.id.frag_eri_designation)");
        this.empDesignationTV = (TextView) foundView;

        // findFirst returns null when no Folder has this id; the labels below then get null text
        // rather than failing.
        Folder employee = (Folder) this.realm.where(Folder.class).equalTo("_id", this.employeeId).findFirst();
        // Attendance List
        RealmQuery<Session> r = this.realm.where(Session.class);
        // The two equalTo conditions on the linked objects' _id fields are combined as an AND,
        // selecting sessions of this project for this employee only.
        r.equalTo("project._id", this.projectId);
        r.equalTo("employee._id", this.employeeId);
        r.and();
        // findAll returns live results sorted by createdAt ascending, so the earliest session
        // comes first and later writes to Session update the same list.
        RealmResults attendanceList = r.sort("createdAt", Sort.ASCENDING).findAll();
        AttendanceAdapter attendanceAdapter = new AttendanceAdapter(this.getContext(), attendanceList);
        this.attendanceRV.setAdapter(attendanceAdapter);    // Setting Adapter
        // Realm only allows change listeners on a looper thread, which holds here because
        // onViewCreated runs on the main thread.
        attendanceList.addChangeListener(new ProjectListRefreshListener(attendanceAdapter));
        this.attendanceRV.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Fixed size is off, so the list's own size may change as sessions are added or removed.
        this.attendanceRV.setHasFixedSize(false);
        TextView textView = this.empNameTV;
        textView.setText(employee == null ? null : employee.getEmployeeName());
        textView = this.empDesignationTV;
        textView.setText(employee == null ? null : employee.getEmployeeDesignation());

    }
}
