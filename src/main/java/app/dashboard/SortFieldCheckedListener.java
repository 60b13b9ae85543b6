/*
 * Handles a pick in one radio group of the project sort dialog. It clears the other group,
 * radioGroupRight, maps the checked button to a Realm field name stored in the shared sortField
 * holder, and records the id on ProjectsFragment.
 */
package app.dashboard;

import android.widget.RadioGroup;

import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class SortFieldCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioGroup radioGroupRight;
    public final ObjectRef sortField;
    public final ProjectsFragment owner;

    public SortFieldCheckedListener(RadioGroup radioGroupRight, ObjectRef sortFieldToSet, ProjectsFragment owner) {
        this.radioGroupRight = radioGroupRight;
        this.sortField = sortFieldToSet;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The right group's listener is removed while it is cleared, so clearCheck does not call
        // that listener in turn; afterwards the fragment's listener is put back.
        this.radioGroupRight.setOnCheckedChangeListener(null);
        this.radioGroupRight.clearCheck();
        String sortByField;
        switch (checkedId) {
            case R.id.dlg_sort_project_dateCreated:
                sortByField = "dueDate";
                sortField.element = sortByField;
                break;
            case R.id.dlg_sort_project_name:
                sortByField = "projectName";
                sortField.element = sortByField;
                break;
            case R.id.dlg_sort_project_startDate:
                sortByField = "startDate";
                sortField.element = sortByField;
                break;
            // Any other id leaves sortField as it was, though nameSortId still records it.
            default:
                break;
        }
        this.owner.nameSortId = checkedId;
        this.radioGroupRight.setOnCheckedChangeListener(this.owner.getListenerRight());
    }
}
