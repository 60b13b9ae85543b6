/*
 * Handles the popup menu of one expense row, choosing the action by menu item id. Delete opens a
 * Yes/No confirmation whose Yes handler gets the adapter and the expense's id. Edit rebuilds the
 * adapter's category list from the first Tag, reloads the expense by id, and opens a dialog
 * prefilled with its amount, note, date, type and category. The date icon, cancel and save
 * listeners receive the same Document, date format and views, so saving acts on the object loaded
 * here. Any other item id does nothing, and each path that completes returns true.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import app.model.Document;
import app.model.Tag;
import app.util.MiscUtilKt;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;

public final class ExpenseMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ExpenseAdapter adapter;

    /**
     * Index into adapter.expenses fixed when the listener was built, not re-read at click time.
     */
    public final int position;

    public ExpenseMenuListener(ExpenseAdapter expenseAdapter, int i) {
        this.adapter = expenseAdapter;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int itemId = menuItem.getItemId();
        // Delete is tested first and handled in the final else branch. The edit id is checked
        // inside, so an unknown id skips both branches.
        if (itemId != R.id.rvlMenu_expenses_delete) {
            if (itemId == R.id.rvlMenu_expenses_edit) {
                // A null entry at this index makes checkNotNull throw before any dialog is built.
                Object obj = adapter.expenses.get(position);
                Intrinsics.checkNotNull(obj);
                ObjectId expenseId = ((Document) obj).getId();
                // A fresh list replaces the adapter's previous one, so repeated edits do not stack
                // duplicate categories onto an old list.
                ArrayList<String> categoryList = new ArrayList<>();
                Intrinsics.checkNotNullParameter(categoryList, "<set-?>");
                adapter.expenseCategories = categoryList;
                Realm realm = adapter.realm;
                // Only the first Tag object is read. Without a Tag, or with a Tag whose expense
                // category list is null, the check that follows throws before the dialog opens.
                Tag tag = realm.where(Tag.class).findFirst();
                RealmList<String> categories = tag == null ? null : tag.getExpenseCategories();
                Intrinsics.checkNotNull(categories);
                for (String add : categories) {
                    ArrayList<String> expenseCategories = adapter.expenseCategories;
                    if (expenseCategories == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("expenseCategories");
                        throw null;
                    }
                    expenseCategories.add(add);
                }
                Realm realm2 = adapter.realm;
                // The expense is reloaded from Realm by its id. If no Document has that id,
                // findFirst gives null and checkNotNull throws.
                Document found = realm2.where(Document.class).equalTo("_id", expenseId).findFirst();
                Intrinsics.checkNotNull(found);
                Document document = found;
                // The view is inflated with a null root because it becomes the dialog's content
                // through setView, not a child of an existing parent.
                View inflate = LayoutInflater.from(adapter.context).inflate(R.layout.dlg_add_edit_expense, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.layout.dlg_add_edit_expense, null)");
                Context context = adapter.context;
                Intrinsics.checkNotNull(context);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(inflate);
                View saveButtonView = inflate.findViewById(R.id.dlg_btn_save_expense);
                Intrinsics.checkNotNullExpressionValue(saveButtonView, "dialogView.findViewById(R.id.dlg_btn_save_expense)");
                Button saveButton = (Button) saveButtonView;
                View cancelButtonView = inflate.findViewById(R.id.dlg_btn_Cancel_expense);
                Intrinsics.checkNotNullExpressionValue(cancelButtonView, "dialogView.findViewById(R.id.dlg_btn_Cancel_expense)");
                Button cancelButton = (Button) cancelButtonView;
                View amountLayoutView = inflate.findViewById(R.id.dlg_expenseAmountLayout);
                Intrinsics.checkNotNullExpressionValue(amountLayoutView, "dialogView.findViewById(R.id.dlg_expenseAmountLayout)");
                TextInputLayout amountLayout = (TextInputLayout) amountLayoutView;
                View amountInputView = inflate.findViewById(R.id.dlg_expenseAmountEditText);
                Intrinsics.checkNotNullExpressionValue(amountInputView, "dialogView.findViewById(R.id.dlg_expenseAmountEditText)");
                TextInputEditText amountInput = (TextInputEditText) amountInputView;
                View dateLayoutView = inflate.findViewById(R.id.dlg_expenseDateLayout);
                Intrinsics.checkNotNullExpressionValue(dateLayoutView, "dialogView.findViewById(R.id.dlg_expenseDateLayout)");
                TextInputLayout dateLayout = (TextInputLayout) dateLayoutView;
                View dateInputView = inflate.findViewById(R.id.dlg_expenseDateEditText);
                Intrinsics.checkNotNullExpressionValue(dateInputView, "dialogView.findViewById(R.id.dlg_expenseDateEditText)");
                TextInputEditText dateInput = (TextInputEditText) dateInputView;
                View categoryLayoutView = inflate.findViewById(R.id.dlg_expenseCategoryLayout);
                Intrinsics.checkNotNullExpressionValue(categoryLayoutView, "dialogView.findViewById(R.id.dlg_expenseCategoryLayout)");
                TextInputLayout categoryLayout = (TextInputLayout) categoryLayoutView;
                View categoryInputView = inflate.findViewById(R.id.dlg_expenseCategoryEditText);
                Intrinsics.checkNotNullExpressionValue(categoryInputView, "dialogView.findViewById(R.id.dlg_expenseCategoryEditText)");
                TextInputEditText categoryInput = (TextInputEditText) categoryInputView;
                View noteLayoutView = inflate.findViewById(R.id.dlg_expenseNoteLayout);
                Intrinsics.checkNotNullExpressionValue(noteLayoutView, "dialogView.findViewById(R.id.dlg_expenseNoteLayout)");
                TextInputLayout noteLayout = (TextInputLayout) noteLayoutView;
                View noteInputView = inflate.findViewById(R.id.dlg_expenseNoteEditText);
                Intrinsics.checkNotNullExpressionValue(noteInputView, "dialogView.findViewById(R.id.dlg_expenseNoteEditText)");
                TextInputEditText noteInput = (TextInputEditText) noteInputView;
                // The spinner is the one lookup left unchecked. Each later use tests it for null,
                // so a layout without it still opens the dialog.
                Spinner spinner = (Spinner) inflate.findViewById(R.id.dlg_expenseCategory_spinner);
                View typeToggleView = inflate.findViewById(R.id.dlg_expenseToggleButton);
                Intrinsics.checkNotNullExpressionValue(typeToggleView, "dialogView.findViewById(R.id.dlg_expenseToggleButton)");
                MaterialButtonToggleGroup typeToggle = (MaterialButtonToggleGroup) typeToggleView;
                // Preference "symbol_before_value", default true, decides whether the currency
                // symbol is a prefix or a suffix of the amount field. "currency_symbol" supplies
                // the symbol, with "₹" as its default.
                if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
                    amountLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "₹"));
                } else {
                    amountLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "₹"));
                }
                amountInput.setText(String.valueOf(document.getExpenseAmount()));
                noteInput.setText(document.getExpenseNote());
                // This format object is also handed to the date icon listener and the save
                // listener, so the text shown and the text parsed on save use one pattern.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date expenseDate = document.getExpenseDate();
                // The stored expense date must not be null. A null date throws before the dialog
                // is shown.
                Intrinsics.checkNotNull(expenseDate);
                dateInput.setText(simpleDateFormat.format(expenseDate));
                // Only an exact "Income" type selects the income toggle. Any other value,
                // including null, selects expense, because areEqual accepts null.
                typeToggle.check(Intrinsics.areEqual(document.getExpenseType(), "Income") ? R.id.dlg_toggleIncome : R.id.dlg_toggleExpense);
                Context spinnerContext = adapter.context;
                ArrayList<String> arrayList = adapter.expenseCategories;
                if (arrayList != null) {
                    // The spinner adapter is built from the list just filled from the Tag, using
                    // the platform's simple spinner row layout.
                    ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(spinnerContext, android.R.layout.simple_spinner_item, arrayList);
                    Intrinsics.checkNotNullParameter(categoryAdapter, "<set-?>");
                    adapter.expenseCategoryAdapter = categoryAdapter;
                    if (spinner != null) {
                        // The expense adapter itself is the spinner's selection listener, so
                        // category picks are reported to it.
                        spinner.setOnItemSelectedListener(adapter);
                    }
                    adapter.getExpenseCategoryAdapter().setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    if (spinner != null) {
                        spinner.setAdapter(adapter.getExpenseCategoryAdapter());
                    }
                    if (spinner != null) {
                        // getPosition returns the index of the stored category in the list, or -1
                        // when that category is not in it.
                        spinner.setSelection(adapter.getExpenseCategoryAdapter().getPosition(document.getExpenseCategory()));
                    }
                    dateLayout.setEndIconOnClickListener(new ExpenseDateClickListener(document, adapter, simpleDateFormat, dateInput));
                    // The dialog is created and shown before the button listeners are set, because
                    // both listeners need the dialog instance to close it.
                    AlertDialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                    dialog.show();
                    cancelButton.setOnClickListener(new DismissDialogListener(dialog));
                    // The save listener gets the Document loaded above plus the layouts, format
                    // and type toggle, from which it reads the edited values.
                    saveButton.setOnClickListener(new ExpenseSaveClickListener(adapter, document, amountLayout, noteLayout, dateLayout, simpleDateFormat, typeToggle, dialog));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("expenseCategories");
                    throw null;
                }
            }
        } else {
            // The delete path reads the expense id from the same bind-time index, so a null entry
            // there also throws before the dialog.
            Object obj = adapter.expenses.get(position);
            Intrinsics.checkNotNull(obj);
            ObjectId expenseId = ((Document) obj).getId();
            Context dialogContext = adapter.context;
            // Without a context no builder is made, nothing is shown, and the click still counts
            // as handled.
            AlertDialog.Builder builder = dialogContext == null ? null : new AlertDialog.Builder(dialogContext);
            if (builder != null) {
                builder.setMessage("Are You sure You want to Delete It?");
                // The Yes handler receives the adapter and this expense's id. The No handler
                // receives only the adapter.
                DeleteNoteListener deleteNoteListener = new DeleteNoteListener(adapter, expenseId);
                builder.setPositiveButton("Yes", deleteNoteListener);
                CancelExpenseDialogListener cancelExpenseDialogListener = new CancelExpenseDialogListener(adapter);
                builder.setNegativeButton("No", cancelExpenseDialogListener);
            }
            if (builder != null) {
                builder.show();
            }
        }
        return true;
    }
}
