/*
 * Shows every stored Folder record in a vertical list and wires the add button. onCreate opens the
 * default Realm, and onViewCreated binds the button and list and runs an unfiltered Folder query.
 * It hands the live results to EmployeeAdapter and attaches a change listener built around that
 * adapter. onDestroy closes the Realm. The realm, addEmployeeFAB and employeesRV fields carry
 * state between these callbacks, so the code relies on the Fragment lifecycle running onCreate
 * before onViewCreated.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talretix.projectmanager.R;

import app.model.Folder;
import app.ui.EmployeeAdapter;
import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public final class EmployeesFragment extends Fragment {
    public Realm realm;
    public FloatingActionButton addEmployeeFAB;
    public RecyclerView employeesRV;

    @Override // Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice and
        // throw.
        return layoutInflater.inflate(R.layout.frag_main_employees, viewGroup, false);
    }

    @Override // Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onViewCreated reads this field; if it is still null there, it throws before any list is
        // built.
        Realm defaultInstance = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance()");
        this.realm = defaultInstance;
    }

    @Override // Fragment
    public void onDestroy() {
        super.onDestroy();
        // Balances getDefaultInstance in onCreate; closing also drops the listeners of its results.
        this.realm.close();
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.fab_addEmployee);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.fab_addEmployee)");
        this.addEmployeeFAB = (FloatingActionButton) findViewById;
        View employeesRVView = view.findViewById(R.id.rv_mainEmployees);
        Intrinsics.checkNotNullExpressionValue(employeesRVView, "view.findViewById(R.id.rv_mainEmployees)");
        RecyclerView recyclerView = (RecyclerView) employeesRVView;
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.employeesRV = recyclerView;
        FloatingActionButton floatingActionButton = this.addEmployeeFAB;
        if (floatingActionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addEmployeeFAB");
            // Never reached, since the Kotlin call above always throws
            // UninitializedPropertyAccessException.
            throw null;
        }
        // The button is wired before the Realm check and query, so it keeps its listener even if a
        // later step throws.
        floatingActionButton.setOnClickListener(new AddEmployeeClickListener(this));
        Realm defaultRealm = this.realm;
        if (defaultRealm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            throw null;
        }
        // where(Folder.class) with no conditions, followed by findAll, yields every Folder object;
        // Realm results stay live and update as the stored data changes.
        RealmQuery query = defaultRealm.where(Folder.class);
        Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
        RealmResults employeeList = query.findAll();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(employeeList, "employeeList");
        // The adapter and the change listener below share this one results object, so both see the
        // same live data.
        EmployeeAdapter employeeAdapter = new EmployeeAdapter(context, employeeList);
        getEmployeesRV().setAdapter(employeeAdapter);
        // The listener is built around the adapter and fires on each change to the results; it
        // stays attached until onDestroy closes the Realm.
        employeeList.addChangeListener(new NoteListRefreshListener(employeeAdapter));
        RecyclerView employeesList = getEmployeesRV();
        FragmentActivity activity = getActivity();
        // A RecyclerView lays out no items without a layout manager; LinearLayoutManager defaults
        // to vertical, giving a single-column list.
        employeesList.setLayoutManager(new LinearLayoutManager(activity));
        // false tells RecyclerView its own size may change with the content, so it re-measures on
        // adapter updates.
        getEmployeesRV().setHasFixedSize(false);
    }

    /**
     * Returns the view bound in onViewCreated; before that the field is null and this ends in a
     * throw.
     */
    public final RecyclerView getEmployeesRV() {
        RecyclerView recyclerView = this.employeesRV;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("employeesRV");
        throw null;
    }
}
