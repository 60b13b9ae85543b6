/*
 * Builds the project screen around one live query. onCreate opens the default Realm, and
 * onViewCreated binds the list, add button and filter icon, then queries all Project rows. It
 * passes that single results object both to the filter click listener and to setupProjectList, and
 * onDestroy closes the Realm. setupProjectList attaches the adapter, change listener and vertical
 * layout, and it needs projectsRV bound first. The two radio listener fields are read only through
 * getters that throw while they are unset.
 */
package app.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talretix.projectmanager.R;

import app.model.Project;
import app.ui.ProjectListAdapter;
import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Screen listing Project records, with a filter button and an add button; the sort dialog's last
 * choices are kept in the showBothId, nameSortId and toggleAscendingId fields.
 */
public final class ProjectsFragment extends Fragment {
    public RecyclerView projectsRV;
    public FloatingActionButton newProjectFAB;
    /**
     * These start at the showBoth, name and ascending-toggle option ids, so those options count as
     * the choices until the dialog stores others.
     */
    public int showBothId = R.id.dlg_sort_project_showBoth;
    public int nameSortId = R.id.dlg_sort_project_name;
    public int toggleAscendingId = R.id.dlg_sort_project_toggleAscending;
    /**
     * Read through getListenerLeft and getListenerRight, which throw
     * UninitializedPropertyAccessException while the field is still null.
     */
    public RadioGroup.OnCheckedChangeListener listenerLeft;
    public RadioGroup.OnCheckedChangeListener listenerRight;
    public ImageView btnFilter;
    public Realm realm;

    @Override // Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.frag_main_projects, viewGroup, false);
    }

    @Override // Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
        // projectsRV is bound here because setupProjectList, called at the end, reaches it through
        // getProjectsRV, which throws while it is null.
        View findViewById = view.findViewById(R.id.rv_mainProjects);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rv_mainProjects)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.projectsRV = recyclerView;
        View newProjectFABView = view.findViewById(R.id.fab_addProject);
        Intrinsics.checkNotNullExpressionValue(newProjectFABView, "view.findViewById(R.id.fab_addProject)");
        FloatingActionButton floatingActionButton = (FloatingActionButton) newProjectFABView;
        Intrinsics.checkNotNullParameter(floatingActionButton, "<set-?>");
        this.newProjectFAB = floatingActionButton;
        View btnFilterView = view.findViewById(R.id.fmp_filter);
        Intrinsics.checkNotNullExpressionValue(btnFilterView, "view.findViewById(R.id.fmp_filter)");
        ImageView imageView = (ImageView) btnFilterView;
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.btnFilter = imageView;
        // onViewCreated reads this field, set in onCreate; if it is still null, this throws before
        // the query is built.
        Realm defaultRealm = this.realm;
        if (defaultRealm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            throw null;
        }
        RealmQuery query = defaultRealm.where(Project.class);
        Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
        // One unfiltered results object is created and shared, so the filter listener and the list
        // adapter work on the same instance.
        RealmResults projectList = query.findAll();
        ImageView btnFilter = this.btnFilter;
        if (btnFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnFilter");
            throw null;
        }
        // The filter listener receives this fragment and the results; it is attached before the
        // add button and the list are set up.
        btnFilter.setOnClickListener(new FilterDialogClickListener(this, projectList));
        FloatingActionButton newProjectFAB = this.newProjectFAB;
        if (newProjectFAB == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newProjectFAB");
            throw null;
        }
        newProjectFAB.setOnClickListener(new AddProjectClickListener(this));
        // Throws NullPointerException if findAll returned null, before setupProjectList can use
        // the results.
        Intrinsics.checkNotNullExpressionValue(projectList, "projectList");
        setupProjectList(projectList);
    }

    public final RadioGroup.OnCheckedChangeListener getListenerLeft() {
        // The getter returns the field only once it is set; otherwise the Kotlin call throws and
        // the throw null after it is never reached.
        RadioGroup.OnCheckedChangeListener listener = this.listenerLeft;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listenerLeft");
        throw null;
    }

    public final RadioGroup.OnCheckedChangeListener getListenerRight() {
        RadioGroup.OnCheckedChangeListener listener = this.listenerRight;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listenerRight");
        throw null;
    }

    public final RecyclerView getProjectsRV() {
        // Same pattern as the listener getters: it returns the bound list or throws
        // UninitializedPropertyAccessException.
        RecyclerView recyclerView = this.projectsRV;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectsRV");
        throw null;
    }

    public final void setupProjectList(RealmResults<Project> projectList) {
        // Debug trace of the results' string form under the tag ++Projects++.
        Log.d("++Projects++", projectList.toString());
        // Each call builds a new adapter and adds one more change listener to the given results;
        // listeners from earlier calls stay attached until the Realm is closed.
        ProjectListAdapter projectListAdapter = new ProjectListAdapter(getContext(), projectList);
        getProjectsRV().setAdapter(projectListAdapter);
        projectList.addChangeListener(new TaskListRefreshListener(projectListAdapter));
        // Without a layout manager no rows are laid out; LinearLayoutManager defaults to a
        // vertical single column.
        getProjectsRV().setLayoutManager(new LinearLayoutManager(getActivity()));
        getProjectsRV().setHasFixedSize(false);
    }
}
