/*
 * Runs one action button whose effect depends on which tab the project details pager is showing.
 * Tab 0 opens the project editor, tab 1 shows an add-expense dialog, and any other tab shows a
 * dialog for choosing employees to add to the project. Both dialogs read from the activity's
 * realm. The expense branch also stores the category list and its spinner adapter on the activity.
 * Each dialog's buttons get listeners that hold the dialog, so they can close it after acting.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditProject;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import app.ui.SelectEmployeeAdapter;
import app.model.Folder;
import app.model.Project;
import app.model.Tag;
import app.util.MiscUtilKt;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabActionClickListener implements View.OnClickListener {
    /**
     * The pager is read on each click, so the action always follows whichever tab is current at
     * that moment.
     */
    public final ViewPager tabViewPager;
    public final ProjectDetailsActivity activity;

    public MainTabActionClickListener(ViewPager tabViewPager, ProjectDetailsActivity activity) {
        super();
        this.tabViewPager = tabViewPager;
        this.activity = activity;
    }
    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(tabViewPager, "$tabViewPager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Indices above 1 all fall through to the employee-selection branch.
        switch (tabViewPager.getCurrentItem()) {
            case 0: {
                Intent editIntent = new Intent(activity, AddEditProject.class);
                // The editor is launched with isNewProject false and this project's id; the
                // details activity is not finished, so it stays on the back stack.
                editIntent.putExtra("isNewProject", false);
                editIntent.putExtra("_id", activity.getProjectId());
                activity.startActivity(editIntent);
                return;
            }
            case 1: {
                // The category list is rebuilt from scratch on every click, so opening the dialog
                // repeatedly does not pile up duplicate entries.
                activity.categories = new ArrayList<>();
                Realm realm = activity.realm;
                if (realm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("realm");
                    realm = null;
                }
                RealmQuery<Tag> tagQuery = realm.where(Tag.class);
                Intrinsics.checkNotNullExpressionValue(tagQuery, "this.where(T::class.java)");
                // Only the first Tag record is consulted, and its expense category list is the
                // sole source for the spinner.
                Tag tag = tagQuery.findFirst();
                RealmList<String> categoryList = tag == null ? null : tag.getExpenseCategories();
                // If there is no Tag record, or its category list is null, this check throws and
                // no dialog opens.
                Intrinsics.checkNotNull(categoryList);
                Iterator<String> iterator = categoryList.iterator();

                // Each category is copied in order into the activity's list, which then backs the
                // spinner.
                while (iterator.hasNext()) {
                    String element = iterator.next();
                    ArrayList<String> categoryItems = activity.categories;
                    if (categoryItems == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("expenseCategories");
                        categoryItems = null;
                    }
                    categoryItems.add(element);
                }

                Log.d("Expense Dialog", "Clicked");
                // Inflated with no parent because the view is handed to the dialog builder, which
                // attaches it.
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dlg_add_edit_expense, null);
                Intrinsics.checkNotNullExpressionValue(dialogView, "from(this).inflate(R.layout.dlg_add_edit_expense, null)");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                // Each view lookup below is checked for null, so a layout missing any of these ids
                // fails here before the dialog is shown; only the spinner may be absent.
                View saveView = dialogView.findViewById(R.id.dlg_btn_save_expense);
                Intrinsics.checkNotNullExpressionValue(saveView, "dialogView.findViewById(R.id.dlg_btn_save_expense)");
                Button btnSave = (Button) saveView;
                View cancelView = dialogView.findViewById(R.id.dlg_btn_Cancel_expense);
                Intrinsics.checkNotNullExpressionValue(cancelView, "dialogView.findViewById(R.id.dlg_btn_Cancel_expense)");
                Button btnCancel = (Button) cancelView;
                View amountLayoutView = dialogView.findViewById(R.id.dlg_expenseAmountLayout);
                Intrinsics.checkNotNullExpressionValue(amountLayoutView, "dialogView.findViewById(R.id.dlg_expenseAmountLayout)");
                TextInputLayout expenseAmountLayout = (TextInputLayout) amountLayoutView;
                View amountEditView = dialogView.findViewById(R.id.dlg_expenseAmountEditText);
                Intrinsics.checkNotNullExpressionValue(amountEditView, "dialogView.findViewById(R.id.dlg_expenseAmountEditText)");
                TextInputEditText et_expenseAmount = (TextInputEditText) amountEditView;
                View dateLayoutView = dialogView.findViewById(R.id.dlg_expenseDateLayout);
                Intrinsics.checkNotNullExpressionValue(dateLayoutView, "dialogView.findViewById(R.id.dlg_expenseDateLayout)");
                TextInputLayout expenseDateLayout = (TextInputLayout) dateLayoutView;
                View view = dialogView.findViewById(R.id.dlg_expenseDateEditText);
                Intrinsics.checkNotNullExpressionValue(view, "dialogView.findViewById(R.id.dlg_expenseDateEditText)");
                TextInputEditText expenseDateEditText = (TextInputEditText) view;
                View categoryLayoutView = dialogView.findViewById(R.id.dlg_expenseCategoryLayout);
                Intrinsics.checkNotNullExpressionValue(categoryLayoutView, "dialogView.findViewById(R.id.dlg_expenseCategoryLayout)");
                TextInputLayout expenseCategoryLayout = (TextInputLayout) categoryLayoutView;
                View categoryEditView = dialogView.findViewById(R.id.dlg_expenseCategoryEditText);
                Intrinsics.checkNotNullExpressionValue(categoryEditView, "dialogView.findViewById(R.id.dlg_expenseCategoryEditText)");
                TextInputEditText expenseCategoryEditText = (TextInputEditText) categoryEditView;
                View noteLayoutView = dialogView.findViewById(R.id.dlg_expenseNoteLayout);
                Intrinsics.checkNotNullExpressionValue(noteLayoutView, "dialogView.findViewById(R.id.dlg_expenseNoteLayout)");
                TextInputLayout expenseNoteLayout = (TextInputLayout) noteLayoutView;
                View noteEditView = dialogView.findViewById(R.id.dlg_expenseNoteEditText);
                Intrinsics.checkNotNullExpressionValue(noteEditView, "dialogView.findViewById(R.id.dlg_expenseNoteEditText)");
                TextInputEditText expenseNoteEditText = (TextInputEditText) noteEditView;
                Spinner spinner = (Spinner) dialogView.findViewById(R.id.dlg_expenseCategory_spinner);
                View toggleView = dialogView.findViewById(R.id.dlg_expenseToggleButton);
                Intrinsics.checkNotNullExpressionValue(toggleView, "dialogView.findViewById(R.id.dlg_expenseToggleButton)");
                MaterialButtonToggleGroup toggleButton = (MaterialButtonToggleGroup) toggleView;
                // Both settings fall back to defaults when unset: symbol before the value, and ₹.
                // With the defaults an amount of 250 reads as ₹250; with symbol_before_value
                // turned off it reads 250₹.
                boolean symbolBeforeValue = MiscUtilKt.getBoolean("symbol_before_value", true);
                String symbol = MiscUtilKt.getString("currency_symbol", "₹");
                // Show the currency symbol before or after the amount, as configured
                if (symbolBeforeValue) {
                    expenseAmountLayout.setPrefixText(symbol);
                } else {
                    expenseAmountLayout.setSuffixText(symbol);
                }

                if (spinner != null) {
                    // Spinner selection events go to the activity itself.
                    spinner.setOnItemSelectedListener(activity);
                }

                ArrayList<String> categories = activity.categories;
                if (categories == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("expenseCategories");
                    categories = null;
                }

                // The adapter wraps the list filled above and is kept on the activity as
                // categoryAdapter as well as being set on the spinner.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, categories);
                Intrinsics.checkNotNullParameter(adapter, "<set-?>");
                activity.categoryAdapter = adapter;
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Without a spinner in the layout, the adapter is still built and stored, but
                // nothing displays it.
                if (spinner != null) {
                    ArrayAdapter<String> categoryAdapter = activity.categoryAdapter;
                    if (categoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("expenseCategoryAdapter");
                        categoryAdapter = null;
                    }
                    spinner.setAdapter(categoryAdapter);
                }

                // The date field's end icon gets a handler bound to the activity and the date edit
                // text.
                expenseDateLayout.setEndIconOnClickListener(new DateFieldClickListener(activity, expenseDateEditText));
                AlertDialog alertDialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
                alertDialog.show();
                // The field is prefilled with the current time as a two-digit day and month and a
                // four-digit year, joined by dashes; the English locale keeps the digits and
                // separators independent of the device language.
                expenseDateEditText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(System.currentTimeMillis()));
                // Both button handlers are attached only once the dialog exists, because each
                // takes it as an argument; save also receives the amount, note and date layouts
                // and the toggle group.
                btnCancel.setOnClickListener(new DialogDismissListener(alertDialog));
                btnSave.setOnClickListener(new AddExpenseClickListener(activity, expenseAmountLayout, expenseNoteLayout, expenseDateLayout, toggleButton, alertDialog));
                return;
            }
            default: {
                Realm realm = activity.realm;
                if (realm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("realm");
                    realm = null;
                }

                // The current project is looked up by its ObjectId; if it is not found, the check
                // below throws before any dialog appears.
                RealmQuery<Project> projectQuery = realm.where(Project.class);
                projectQuery.equalTo("_id", activity.getProjectIdObjectId());
                Object projectResult = projectQuery.findFirst();
                Intrinsics.checkNotNull(projectResult);
                Intrinsics.checkNotNullExpressionValue(projectResult, "realm.where<Project>().equalTo(\"_id\", projectIdObjectId).findFirst()!!");
                Project project = (Project) projectResult;
                Realm employeeRealm = activity.realm;
                if (employeeRealm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("realm");
                    employeeRealm = null;
                }

                RealmQuery<Folder> employeeQuery = employeeRealm.where(Folder.class);
                // Employees are listed in ascending "code" order, and the list handed to the
                // dialog keeps that order.
                employeeQuery.sort("code", Sort.ASCENDING);
                RealmResults<Folder> allEmployees = employeeQuery.findAll();
                Realm assignedRealm = activity.realm;
                if (assignedRealm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("realm");
                    assignedRealm = null;
                }

                RealmQuery<Folder> assignedQuery = assignedRealm.where(Folder.class);
                // This matches employees whose projects list contains this project's id, that is,
                // those already assigned to it.
                assignedQuery.equalTo("projects._id", activity.getProjectIdObjectId());
                RealmResults<Folder> assignedEmployees = assignedQuery.findAll();
                // A RealmList built with no arguments is unmanaged, so the removals below edit
                // only this list and not the stored data.
                RealmList<Folder> availableEmployees = new RealmList<Folder>();
                availableEmployees.addAll(allEmployees);
                Log.d("EMPLOYEES LIST", String.valueOf(availableEmployees.size()));
                Log.d("AVAILABLE EMPLOYEE LIST", String.valueOf(assignedEmployees.size()));
                Iterator<Folder> iterator = assignedEmployees.iterator();

                // Leave out employees already assigned to this project
                while (iterator.hasNext()) {
                    Folder employee = iterator.next();
                    // For example, ten employees in total with three already on the project leave
                    // seven to pick from.
                    availableEmployees.remove(employee);
                }

                Log.d("UPDATED EMPLOYEES LIST", String.valueOf(availableEmployees.size()));
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dlg_select_employees, null);
                Intrinsics.checkNotNullExpressionValue(dialogView, "from(this).inflate(R.layout.dlg_select_employees, null)");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.my_dialog);
                builder.setView(dialogView);
                View addNewView = dialogView.findViewById(R.id.dlg_add_new_employee);
                Intrinsics.checkNotNullExpressionValue(addNewView, "dialogView.findViewById(R.id.dlg_add_new_employee)");
                LinearLayout openEmployee = (LinearLayout) addNewView;
                View addButtonView = dialogView.findViewById(R.id.dlg_btn_add_select_employee);
                Intrinsics.checkNotNullExpressionValue(addButtonView, "dialogView.findViewById(R.id.dlg_btn_add_select_employee)");
                Button addEmployee = (Button) addButtonView;
                View cancelButtonView = dialogView.findViewById(R.id.dlg_btn_Cancel_select_employee);
                Intrinsics.checkNotNullExpressionValue(cancelButtonView, "dialogView.findViewById(R.id.dlg_btn_Cancel_select_employee)");
                Button cancelDialog = (Button) cancelButtonView;
                View recyclerView = dialogView.findViewById(R.id.rv_dlg_select_employees);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "dialogView.findViewById(R.id.rv_dlg_select_employees)");
                RecyclerView employeesRecycler = (RecyclerView) recyclerView;
                // The adapter receives only the remaining employees; its selected list is what the
                // confirm handler reads later.
                SelectEmployeeAdapter employeeAdapter = new SelectEmployeeAdapter(activity, availableEmployees);
                employeesRecycler.setAdapter(employeeAdapter);
                // Orientation 1 is vertical, and the list is not reversed.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
                employeesRecycler.setLayoutManager(layoutManager);
                employeesRecycler.setHasFixedSize(false);
                AlertDialog alertDialog_share = builder.create();
                Intrinsics.checkNotNullExpressionValue(alertDialog_share, "builder.create()");
                alertDialog_share.show();
                // The add-new row, cancel and add buttons each get a handler that holds this
                // dialog; the add handler also takes the adapter and the project loaded above.
                openEmployee.setOnClickListener(new OpenAddEmployeeListener(alertDialog_share, activity));
                cancelDialog.setOnClickListener(new DismissAlertListener(alertDialog_share));
                addEmployee.setOnClickListener(new AddEmployeesConfirmListener(activity, employeeAdapter, project, alertDialog_share));
            }
        }
    }
}
