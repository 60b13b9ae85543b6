/*
 * Saves the edits from the expense dialog over an existing expense. On click it builds a fresh
 * Document that carries the old expense's id and project, fills it from the dialog fields and the
 * adapter's selected category, and writes it in one transaction through the adapter's Realm. Bad
 * amount text or a failed write shows a toast and keeps the dialog open; only a successful write
 * dismisses it.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.RealmWriter;
import app.model.Document;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import io.realm.ImportFlag;
import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class ExpenseSaveClickListener implements View.OnClickListener
{
    public final ExpenseAdapter expenseAdapter;
    public final Document oldExpense;
    public final TextInputLayout amountTextLayout;
    public final TextInputLayout noteTextLayout;
    public final TextInputLayout dateTextLayout;
    public final SimpleDateFormat sdf;
    public final MaterialButtonToggleGroup expenseTypeToggle;
    public final AlertDialog alertDialog;

    public ExpenseSaveClickListener(final ExpenseAdapter expenseAdapter, final Document _expense,
                                    final TextInputLayout amount, final TextInputLayout note,
                                    final TextInputLayout date, final SimpleDateFormat sdf,
                                    final MaterialButtonToggleGroup expenseTypeToggle,
                                    final AlertDialog alertDialog)
    {
        this.expenseAdapter = expenseAdapter;
        this.oldExpense = _expense;
        this.amountTextLayout = amount;
        this.noteTextLayout = note;
        this.dateTextLayout = date;
        this.sdf = sdf;
        this.expenseTypeToggle = expenseTypeToggle;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v)
    {

        expenseAdapter.dbHelper = new RealmWriter();
        final Document newExpense = new Document();
        // Reusing the stored id makes copyToRealmOrUpdate overwrite that record instead of adding
        // a new one.
        newExpense.setObjectId(oldExpense.getId());
        // The amount must parse as a float. Empty or non-numeric text shows a message before
        // anything is written, and the dialog stays open.
        try {
            // For example "12.5" gives 12.5f, while "" or "12,5" throws NumberFormatException and
            // reaches the toast below.
            newExpense.setExpenseAmount(Float.parseFloat(String.valueOf(amountTextLayout.getEditText() == null ? null : amountTextLayout.getEditText().getText())));
        } catch (NumberFormatException e) {
            Toast.makeText(v.getContext(), "Amount should be a number", Toast.LENGTH_SHORT).show();
            return;
        }
        newExpense.setExpenseCategory(expenseAdapter.nExpenseCategory);
        newExpense.setExpenseNote(String.valueOf(noteTextLayout.getEditText() == null ? null : noteTextLayout.getEditText().getText()));
        newExpense.setExpenseProject(oldExpense.getExpenseProject());
        // With an empty field the date stays at the new object's default, and that value is what
        // gets written.
        if(!String.valueOf(dateTextLayout.getEditText() == null ? null : dateTextLayout.getEditText().getText()).equals(""))
        {
            try
            {
                newExpense.setExpenseDate(sdf.parse(String.valueOf(dateTextLayout.getEditText() == null ? null : dateTextLayout.getEditText().getText())));
            }
            catch (ParseException e)
            {
                // Unlike a bad amount, an unparseable date escapes onClick as the original
                // ParseException, with no toast.
                throw rethrowUnchecked(e);
            }
        }

        // Any other checked button, or none, gives "Expense".
        newExpense.setExpenseType(expenseTypeToggle.getCheckedButtonId() == R.id.dlg_toggleIncome ? "Income" : "Expense");

        final Realm realm = expenseAdapter.realm;
        // A write failure is cancelled and shown, and the dialog stays open.
        try
        {
            realm.beginTransaction();
            // CHECK_SAME_VALUES_BEFORE_SET skips fields whose new value equals the stored one, so
            // only changed fields are set.
            realm.copyToRealmOrUpdate(newExpense, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            realm.commitTransaction();
        }
        catch (Exception e) {
            // The failure may come before or after beginTransaction, so a transaction is cancelled
            // only if one is open.
            if (realm.isInTransaction())
                realm.cancelTransaction();
            Toast.makeText(v.getContext(), "Error in saving transaction", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only when the write succeeded.
        alertDialog.dismiss();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so callers need no throws clause.
        // The erased cast rethrows the original object unchanged.
        throw (T) thrown;
    }
}
