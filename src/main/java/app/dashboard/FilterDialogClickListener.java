/*
 * Builds and shows the project sort and filter dialog, checking the show, order and sort buttons
 * recorded on ProjectsFragment. A Ref.ObjectRef holding the sort field name is shared by the two
 * radio-group listeners, which write it as the user picks, and by SortProjectsClickListener on the
 * apply button. That listener also receives the show group, the ascending toggle and the project
 * results.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Ref;

import androidx.appcompat.app.AlertDialog;

import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

public final class FilterDialogClickListener implements View.OnClickListener {
    public final ProjectsFragment fragment;
    public final RealmResults projectList;

    public FilterDialogClickListener(ProjectsFragment fragment, RealmResults projectList) {
        this.fragment = fragment;
        this.projectList = projectList;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(projectList, "projectList");
        // Filter Dialog Box
        View dialogView = LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.dlg_filter_project, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "from(context).inflate(R.layout.dlg_filter_project, null)");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        // The view was inflated with a null parent because setView hands it to the dialog, which
        // attaches it itself.
        builder.setView(dialogView);


        Ref.ObjectRef<String> sortField = new Ref.ObjectRef<>();
        // Default sort field, kept unless a checked radio button's listener replaces it.
        sortField.element = "projectName";

        RadioGroup showProjects = dialogView.findViewById(R.id.dlg_sort_project_showProjects);
        Intrinsics.checkNotNullExpressionValue(showProjects, "dialogView.findViewById(R.id.dlg_sort_project_showProjects)");
        RadioGroup rdGroupLeft = dialogView.findViewById(R.id.dlg_sort_project_radioGroupLeft);
        Intrinsics.checkNotNullExpressionValue(rdGroupLeft, "dialogView.findViewById(R.id.dlg_sort_project_radioGroupLeft)");
        RadioGroup rdGroupRight = dialogView.findViewById(R.id.dlg_sort_project_radioGroupRight);
        Intrinsics.checkNotNullExpressionValue(rdGroupRight, "dialogView.findViewById(R.id.dlg_sort_project_radioGroupRight)");
        MaterialButton applyFilterButton = dialogView.findViewById(R.id.dlg_sort_project_applyFilter);
        Intrinsics.checkNotNullExpressionValue(applyFilterButton, "dialogView.findViewById(R.id.dlg_sort_project_applyFilter)");

        MaterialButtonToggleGroup toggleButtonGroup = dialogView.findViewById(R.id.dlg_sort_project_toggleButton);
        Intrinsics.checkNotNullExpressionValue(toggleButtonGroup, "dialogView.findViewById(R.id.dlg_sort_project_toggleButton)");

        // Set checked item of list
        showProjects.check(fragment.showBothId);
        // showBothId and toggleAscendingId, like nameSortId below, are read from the fragment
        // rather than fixed defaults.
        toggleButtonGroup.check(fragment.toggleAscendingId);

        // New listener instances are stored on the fragment on each opening, because each group's
        // listener reattaches the other group's listener through the fragment's getters after
        // detaching it.
        fragment.listenerLeft = new SortFieldCheckedListener(rdGroupRight, sortField, fragment);
        fragment.listenerRight = new RightSortFieldCheckedListener(rdGroupLeft, sortField, fragment);

        rdGroupLeft.setOnCheckedChangeListener(fragment.getListenerLeft());
        rdGroupRight.setOnCheckedChangeListener(fragment.getListenerRight());
        // for name sort
        boolean isSelLeft = (fragment.nameSortId == R.id.dlg_sort_project_name) | (fragment.nameSortId == R.id.dlg_sort_project_startDate)
                | (fragment.nameSortId == R.id.dlg_sort_project_dateCreated);
        // Listeners are detached while both groups are cleared, so clearCheck does not overwrite
        // nameSortId. The saved choice is then checked with them attached, which sets sortField.
        rdGroupLeft.setOnCheckedChangeListener(null);
        rdGroupRight.setOnCheckedChangeListener(null);
        rdGroupRight.clearCheck();
        rdGroupLeft.clearCheck();
        rdGroupLeft.setOnCheckedChangeListener(fragment.getListenerLeft());
        rdGroupRight.setOnCheckedChangeListener(fragment.getListenerRight());
        // isSelLeft is true when the recorded id is the name, start date or date created button;
        // any other id is checked in the right group.
        if (isSelLeft) {
            rdGroupLeft.check(fragment.nameSortId);
        } else {
            // A right-column id fires RightSortFieldCheckedListener, e.g. the budget button sets
            // sortField to "budget".
            rdGroupRight.check(fragment.nameSortId);
        }
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();//show the alert dialog
        // The apply listener gets the dialog itself and the shared sortField, so it reads the
        // field's latest value at the moment it is pressed.
        applyFilterButton.setOnClickListener(new SortProjectsClickListener(fragment, toggleButtonGroup, showProjects, projectList, sortField, dialog));
    }
}
