/*
 * Handles the action button of the project details screen, choosing what to do from the page the
 * tab ViewPager shows. On page 1 it opens TransactionStatisticsActivity for the current project.
 * On page 2 it lists the Folder records linked to this project, sorted by code, in a selection
 * dialog. That dialog's confirm button reads Next and hands the adapter and dialog to
 * OpenAttendanceDialogListener. Any other page makes the click do nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;
import com.talretix.projectmanager.ui.TransactionStatisticsActivity;

import app.model.Folder;
import app.ui.SelectEmployeeAdapter;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.jvm.internal.Intrinsics;

public final class TabActionClickListener implements View.OnClickListener {
    public final ViewPager tabViewPager;
    public final ProjectDetailsActivity activity;

    public TabActionClickListener(ViewPager viewPager, ProjectDetailsActivity projectDetailsActivity) {
        tabViewPager = viewPager;
        activity = projectDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(tabViewPager, "$tabViewPager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int currentItem = tabViewPager.getCurrentItem();
        // Pages are counted from 0. Page 0 and any page past 2 fall through both branches with no
        // effect.
        if (currentItem != 1) {
            if (currentItem == 2) {
                Realm realm = activity.realm;
                if (realm != null) {
                    // Matches folders whose projects link includes the current project's ObjectId.
                    RealmQuery where = realm.where(Folder.class);
                    where.equalTo("projects._id", activity.getProjectIdObjectId());
                    where.and();
                    where.sort("code", Sort.ASCENDING);
                    // Sorted ascending by code, so the dialog lists folders in code order. No
                    // match gives an empty list and an empty dialog.
                    RealmResults employeesList = where.findAll();
                    // Copying the results into a RealmList fixes which folders the adapter shows
                    // for this dialog, even if the live results change later.
                    RealmList realmList = new RealmList<>();
                    realmList.addAll(employeesList);
                    View dialogContent = LayoutInflater.from(activity).inflate(R.layout.dlg_select_employees, null);
                    Intrinsics.checkNotNullExpressionValue(dialogContent, "from(this).inflate(R.layout.dlg_select_employees, null)");
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.my_dialog);
                    dialogBuilder.setView(dialogContent);
                    // The add-new section of the shared layout is hidden, so this dialog only
                    // selects from existing entries.
                    View findViewById = dialogContent.findViewById(R.id.dlg_add_new_employee);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById(R.id.dlg_add_new_employee)");
                    ((LinearLayout) findViewById).setVisibility(View.GONE);
                    View addEmployeesBtnView = dialogContent.findViewById(R.id.dlg_btn_add_select_employee);
                    Intrinsics.checkNotNullExpressionValue(addEmployeesBtnView, "dialogView.findViewById(R.id.dlg_btn_add_select_employee)");
                    Button addEmployeesBtn = (Button) addEmployeesBtnView;
                    // Relabelled Next; its click opens the attendance dialog set up below instead
                    // of adding anything.
                    addEmployeesBtn.setText("Next");
                    View btnCancelDlgView = dialogContent.findViewById(R.id.dlg_btn_Cancel_select_employee);
                    Intrinsics.checkNotNullExpressionValue(btnCancelDlgView, "dialogView.findViewById(R.id.dlg_btn_Cancel_select_employee)");
                    Button btnCancelDlg = (Button) btnCancelDlgView;
                    View employeesListRvView = dialogContent.findViewById(R.id.rv_dlg_select_employees);
                    Intrinsics.checkNotNullExpressionValue(employeesListRvView, "dialogView.findViewById(R.id.rv_dlg_select_employees)");
                    RecyclerView employeesListRv = (RecyclerView) employeesListRvView;
                    SelectEmployeeAdapter selectEmployeeAdapter = new SelectEmployeeAdapter(activity, realmList);
                    employeesListRv.setAdapter(selectEmployeeAdapter);
                    // 1 is the vertical orientation, and false keeps items in normal top-to-bottom
                    // order.
                    employeesListRv.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    employeesListRv.setHasFixedSize(false);
                    AlertDialog alertDialog = dialogBuilder.create();
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
                    alertDialog.show();
                    btnCancelDlg.setOnClickListener(new CloseDialogListener(alertDialog));
                    addEmployeesBtn.setOnClickListener(new OpenAttendanceDialogListener(selectEmployeeAdapter, alertDialog, activity));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("realm");
                    throw null;
                }
            }
        } else {
            Intent projectTransactions = new Intent(activity, TransactionStatisticsActivity.class);
            // Only the project id is passed to the statistics screen, under the "_id" extra.
            projectTransactions.putExtra("_id", activity.getProjectId());
            activity.startActivity(projectTransactions);
        }
    }
}
