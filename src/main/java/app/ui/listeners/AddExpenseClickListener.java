/*
 * Handles the save button of the add-expense dialog on the project details screen. On each click
 * it reads the amount, note, date and income or expense choice from the dialog's fields and builds
 * a new Document tied to the current Project. It writes that Document to the activity's Realm in
 * its own transaction. It then builds a fresh Project that carries every field of the stored one
 * plus the longer expense list, and saves it through the activity's RealmWriter. It shares state
 * with the activity: its realm, its dbHelper (which this click replaces) and the category held in
 * selectedCategory.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.bson.types.ObjectId;

import app.ads.RealmWriter;
import app.model.Document;
import app.model.Project;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each field is set once by the constructor, and every click reads the same widgets and dialog
 * again.
 */
public final class AddExpenseClickListener implements View.OnClickListener {
    public final ProjectDetailsActivity activity;
    public final TextInputLayout amountTextLayout;
    public final TextInputLayout noteTextLayout;
    public final TextInputLayout dateTextLayout;
    public final MaterialButtonToggleGroup expenseTypeToggle;
    public final AlertDialog alertDialog;

    public AddExpenseClickListener(ProjectDetailsActivity activity, TextInputLayout amountTextLayout, TextInputLayout noteTextLayout, TextInputLayout dateTextLayout, MaterialButtonToggleGroup expenseTypeToggle, AlertDialog dialog) {
        this.activity = activity;
        this.amountTextLayout = amountTextLayout;
        this.noteTextLayout = noteTextLayout;
        this.dateTextLayout = dateTextLayout;
        this.expenseTypeToggle = expenseTypeToggle;
        alertDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Each of these checks throws if a captured field is null, before any input is read.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(amountTextLayout, "$amountTextLayout");
        Intrinsics.checkNotNullParameter(noteTextLayout, "$noteTextLayout");
        Intrinsics.checkNotNullParameter(dateTextLayout, "$dateTextLayout");
        Intrinsics.checkNotNullParameter(expenseTypeToggle, "$expenseTypeToggle");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // A new RealmWriter replaces the activity's dbHelper on every click, so the dbHelper
        // checks further down always find it set.
        activity.dbHelper = new RealmWriter();
        Realm queryRealm = activity.realm;
        if (queryRealm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            throw null;
        }
        // Looks up the current project by its ObjectId. If none matches, the check after findFirst
        // throws and the click ends with nothing written.
        RealmQuery where = queryRealm.where(Project.class);
        where.equalTo("_id", activity.getProjectIdObjectId());
        Object firstMatch = where.findFirst();
        Intrinsics.checkNotNull(firstMatch);
        Intrinsics.checkNotNullExpressionValue(firstMatch, "realm.where<Project>().equalTo(\"_id\", projectIdObjectId).findFirst()!!");
        Project project = (Project) firstMatch;
        // A new ObjectId on every click means each save adds a new Document and never overwrites
        // an earlier expense.
        ObjectId mObjectId = new ObjectId();
        // Same pattern and locale as the text DateSelectedListener writes. This instance parses in
        // the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Document nDocument = new Document(null, null, null, null, null, null, null, 127);
        Intrinsics.checkNotNullParameter(mObjectId, "<set-?>");
        nDocument.setObjectId(mObjectId);
        EditText editText = amountTextLayout.getEditText();
        // String.valueOf(null) gives "null", not "". So a missing EditText passes this check and
        // is then refused at parseFloat below.
        if (Intrinsics.areEqual(String.valueOf(editText == null ? null : editText.getText()), "")) {
                Toast.makeText(activity, "Amount should not be empty", Toast.LENGTH_SHORT).show();
                return;
            }
            EditText amountEditText = amountTextLayout.getEditText();
            // Text that is not a number, such as "12,5" or ".", shows a message and saves nothing.
            try {
                nDocument.setExpenseAmount(Float.parseFloat(String.valueOf(amountEditText == null ? null : amountEditText.getText())));
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "Amount should be a number", Toast.LENGTH_SHORT).show();
                return;
            }
            // The category comes from the activity, not from this dialog. If none is set, the
            // click throws here, after the amount was parsed but before anything is written.
            String selectedCategoryType = activity.selectedCategory;
            if (selectedCategoryType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nExpenseCategory");
                throw null;
            }
            nDocument.setExpenseCategory(selectedCategoryType);
            EditText noteEditText = noteTextLayout.getEditText();
            // The note is stored as typed with no emptiness check, so a blank note field saves an
            // empty string.
            nDocument.setExpenseNote(String.valueOf(noteEditText == null ? null : noteEditText.getText()));
            nDocument.setExpenseProject(project);
            EditText dateEditText = dateTextLayout.getEditText();
            // An empty date field leaves the Document's date as the constructor set it. Text that
            // does not match dd-MM-yyyy raises ParseException, which sneakyThrow rethrows out of
            // onClick unchecked, so nothing is saved and no message is shown.
            if (!Intrinsics.areEqual(String.valueOf(dateEditText == null ? null : dateEditText.getText()), "")) {
                Date parse;
                try {
                    parse = simpleDateFormat.parse(String.valueOf(dateEditText == null ? null : dateEditText.getText()));
                } catch (ParseException e) {
                    throw sneakyThrow(e);
                }
                nDocument.setExpenseDate(parse);
            }
            // Any other checked button, or none checked (id -1), yields "Expense".
            nDocument.setExpenseType(expenseTypeToggle.getCheckedButtonId() == R.id.dlg_toggleIncome ? "Income" : "Expense");
            RealmWriter realmWriter = activity.dbHelper;
            if (realmWriter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }
            Realm realm = activity.realm;
            if (realm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("realm");
                throw null;
            }
            Intrinsics.checkNotNullParameter(realm, "realm");
            Intrinsics.checkNotNullParameter(nDocument, "expense");
            try {
                // A write error cancels the write and shows a message, and the project update
                // below does not run.
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(nDocument);
                realm.commitTransaction();
            } catch (Exception e) {
                if (realm.isInTransaction())
                    realm.cancelTransaction();
                Toast.makeText(activity, "Error in saving transaction", Toast.LENGTH_SHORT).show();
                return;
            }
            // Rebuild the project with the new expense appended and save it.
            Project nProject = new Project(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
            // If the stored project has no expense list, the new project holds only the new
            // Document. If the new Project's own list is null, nothing is appended at all.
            RealmList oldList = project.getExpenses();
            if (oldList != null) {
                RealmList realmList = nProject.getExpenses();
                if (realmList != null) {
                    realmList.addAll(oldList);
                }
            }
            RealmList nList = nProject.getExpenses();
            if (nList != null) {
                nList.add(nDocument);
            }
            // Carries over the stored project's id and every other field, so only the expense list
            // differs from the stored project.
            nProject.assignObjectId(project.getId());
            // updatedAt is copied, not refreshed, so adding an expense leaves the project's update
            // time as it was.
            nProject.setUpdatedAt(project.getUpdatedAt());
            nProject.setBudget(project.getBudget());
            nProject.setClientContact(project.getClientContact());
            nProject.setClientName(project.getClientName());
            nProject.setClientMail(project.getClientMail());
            nProject.setCreatedAt(project.getCreatedAt());
            nProject.setName(project.getName());
            nProject.setDescription(project.getDescription());
            nProject.setLocation(project.getLocation());
            nProject.setStartDate(project.getStartDate());
            nProject.setEndDate(project.getEndDate());
            nProject.setDone(project.isDone());
            nProject.setEmployees(project.getEmployees());
            RealmWriter dbHelper = activity.dbHelper;
            if (dbHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }
            Realm realm2 = activity.realm;
            if (realm2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("realm");
                throw null;
            }
            // This runs after the expense was committed, so a false result shows the message with
            // the new Document already stored.
            if (!dbHelper.saveProjectChecked(realm2, nProject)) {
                Toast.makeText(activity, "Error in saving transaction", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.d("UPDATE PROJECT", nProject.toString());
            // The dialog closes only after both writes. A failure earlier leaves it open.
            alertDialog.dismiss();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type exists only so call sites can write throw sneakyThrow(e) and the
        // compiler sees that the branch ends there.
        throw (T) thrown;
    }
}
