/*
 * Applies the sort dialog's settings when its confirm button is clicked. It reads the order from
 * the toggle group and the filter from the radio group, and stores both ids on ProjectsFragment.
 * It then queries projectList, sorted on the field held in sortField, passes the result to
 * setupProjectList and closes the dialog. sortField is the holder that SortFieldCheckedListener
 * writes, so its value at click time is what gets used.
 */
package app.dashboard;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.talretix.projectmanager.R;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/*
 * After settings have been confirmed in the sort dialog, the listener updates the projects list
 */
public final class SortProjectsClickListener implements View.OnClickListener {
    public final ProjectsFragment owner;
    public final MaterialButtonToggleGroup sortTypeToggle;
    public final RadioGroup filterRadioGroup;
    public final RealmResults projectList;
    /**
     * Read as a String at click time; it must name a sortable field of the project model, or
     * Realm's sort throws.
     */
    public final ObjectRef sortField;
    public final AlertDialog dialog;

    public SortProjectsClickListener(
            ProjectsFragment owner,
            MaterialButtonToggleGroup sortType,
            RadioGroup filter,
            RealmResults projectList,
            ObjectRef sortField,
            AlertDialog dialog) {

        this.owner = owner;
        this.sortTypeToggle = sortType;
        this.filterRadioGroup = filter;
        this.projectList = projectList;
        this.sortField = sortField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Sort sort;
        RealmResults sortedProjects;
        owner.toggleAscendingId = this.sortTypeToggle.getCheckedButtonId();
        // Any other checked id, including none (-1), sorts descending.
        if (this.owner.toggleAscendingId == R.id.dlg_sort_project_toggleAscending) {
            sort = Sort.ASCENDING;
        } else {
            sort = Sort.DESCENDING;
        }
        owner.showBothId = this.filterRadioGroup.getCheckedRadioButtonId();
        String projectsQuery;
        switch (owner.showBothId) {
            case R.id.dlg_sort_project_showBoth:
                // where() on existing results narrows that set, so filtering and sorting apply
                // only within projectList.
                RealmQuery queryBoth = projectList.where();
                queryBoth.sort((String) sortField.element, sort);
                sortedProjects = queryBoth.findAll();
                // This text is only the expression named in the exception if findAll returned
                // null.
                projectsQuery = "projectList.where().sort(sortField,sort).findAll()";
                Intrinsics.checkNotNullExpressionValue(sortedProjects, projectsQuery);
                this.owner.setupProjectList(sortedProjects);
                break;
            case R.id.dlg_sort_project_showCompleted:
                RealmQuery queryB = projectList.where();
                // Completed means archived is true here; the ongoing case below uses archived
                // false.
                queryB.equalTo("archived", Boolean.TRUE);
                queryB.sort((String) sortField.element, sort);
                sortedProjects = queryB.findAll();
                projectsQuery = "projectList.where().equalTo(\"isCompleted\",true).sort(sortField,sort).findAll()";
                Intrinsics.checkNotNullExpressionValue(sortedProjects, projectsQuery);
                this.owner.setupProjectList(sortedProjects);
                break;
            case R.id.dlg_sort_project_showOngoing:
                RealmQuery queryo = projectList.where();
                queryo.equalTo("archived", Boolean.FALSE);
                queryo.sort((String) sortField.element, sort);
                sortedProjects = queryo.findAll();
                projectsQuery = "projectList.where().equalTo(\"isCompleted\",false).sort(sortField,sort).findAll()";
                Intrinsics.checkNotNullExpressionValue(sortedProjects, projectsQuery);
                this.owner.setupProjectList(sortedProjects);
                break;
            // With no filter button checked, the list is left as it was, but the dialog still
            // closes.
            default:
                break;
        }
        dialog.dismiss();
    }
}
