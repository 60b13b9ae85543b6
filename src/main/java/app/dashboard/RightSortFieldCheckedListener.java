/*
 * Radio listener for the right column of the project sort dialog: a pick there clears the left
 * column, stores the matching field name in the shared holder and records the button id on
 * ProjectsFragment.
 */
package app.dashboard;

import android.widget.RadioGroup;

import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class RightSortFieldCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroup radioGroupLeft;
    public final Ref.ObjectRef<String> sortField;
    public final ProjectsFragment fragment;

    public RightSortFieldCheckedListener(RadioGroup radioGroupLeft, Ref.ObjectRef<String> sortField, ProjectsFragment fragment) {
        this.radioGroupLeft = radioGroupLeft;
        this.sortField = sortField;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        Intrinsics.checkNotNullParameter(radioGroupLeft, "$radioGroupLeft");
        Intrinsics.checkNotNullParameter(sortField, "$sortField");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The left listener is detached during clearCheck so the clear does not fire it, then
        // reattached from the fragment at the end.
        radioGroupLeft.setOnCheckedChangeListener(null);
        radioGroupLeft.clearCheck();
        switch (id) {
            case R.id.dlg_sort_project_dateModified:
                sortField.element = "completedAt";
                break;
            case R.id.dlg_sort_project_budget:
                sortField.element = "budget";
                break;
            case R.id.dlg_sort_project_endDate:
                sortField.element = "endDate";
                break;
        }
        // Ids outside the three cases, such as -1 when this group is cleared with the listener
        // attached, leave sortField unchanged but are still stored in nameSortId.
        fragment.nameSortId = id;
        radioGroupLeft.setOnCheckedChangeListener(fragment.getListenerLeft());
    }
}
