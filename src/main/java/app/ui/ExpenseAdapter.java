/*
 * RecyclerView adapter for expense and income entries from a live Realm result. It also serves as
 * a spinner listener, storing the chosen category name in nExpenseCategory. Each bound row shows
 * the category, the amount with a currency symbol placed by preference, the date, the note, a
 * color strip that depends on the type, and a menu button. A default Realm instance is opened when
 * the adapter is built and kept in realm.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.RealmWriter;
import app.model.Document;
import app.util.MiscUtilKt;

import com.talretix.projectmanager.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

public final class ExpenseAdapter extends RecyclerView.Adapter implements AdapterView.OnItemSelectedListener {
    public final Context context;
    public final RealmResults<Document> expenses;
    public final Realm realm;
    public RealmWriter dbHelper;
    /**
     * Assigned from outside; getExpenseCategoryAdapter throws until this is set.
     */
    public ArrayAdapter<String> expenseCategoryAdapter;
    public ArrayList<String> expenseCategories;
    /**
     * Last category picked in a spinner that uses this adapter as its listener; null until the
     * first pick.
     */
    public String nExpenseCategory;

    public ExpenseAdapter(final Context context, final RealmResults<Document> expenses) {
        this.context = context;
        this.expenses = expenses;
        // Each adapter opens its own default instance when it is constructed.
        Realm realm = Realm.getDefaultInstance();
        this.realm = realm;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The picked item's toString is stored, so the spinner can hold any item type.
        String itemAtPosition = adapterView.getItemAtPosition(position).toString();
        this.nExpenseCategory = itemAtPosition;
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvl_expenses, viewGroup, false);
        return new ExpenseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final ExpenseViewHolder expenseViewHolder = (ExpenseViewHolder) viewHolder;
        Log.d("Expense id of " + this.expenses.get(i), ((Document) this.expenses.get(i)).getId().toString());
        expenseViewHolder.categoryView.setText(((Document) this.expenses.get(i)).getExpenseCategory());
        expenseViewHolder.amountView.setText(String.valueOf(((Document) this.expenses.get(i)).getExpenseAmount()));
        // The currency symbol goes before or after the amount depending on the preference.
        if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
            final TextView amountView = expenseViewHolder.amountView;
            final StringBuilder sb = new StringBuilder();
            // The rupee sign is used when no currency_symbol preference is stored.
            sb.append((Object) MiscUtilKt.getString("currency_symbol", "\u20b9"));
            sb.append(' ');
            sb.append(((Document) this.expenses.get(i)).getExpenseAmount());
            amountView.setText(sb.toString());
        }
        else {
            final TextView amountView = expenseViewHolder.amountView;
            final StringBuilder amountText = new StringBuilder();
            amountText.append(((Document) this.expenses.get(i)).getExpenseAmount());
            amountText.append(' ');
            amountText.append((Object) MiscUtilKt.getString("currency_symbol", "\u20b9"));
            amountView.setText(amountText.toString());
        }
        // A formatter is built per bind with a fixed English locale, so dates show as zero-padded
        // two-digit day and month plus a four-digit year, joined by hyphens.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        final TextView dateView = expenseViewHolder.dateView;
        Date expenseDate = ((Document) this.expenses.get(i)).getExpenseDate();
        dateView.setText(simpleDateFormat.format(expenseDate));
        expenseViewHolder.noteView.setText(((Document) this.expenses.get(i)).getExpenseNote());
        Document expense = this.expenses.get(i);
        View view;
        Context context;
        int colorId;
        // Only an exact "Income" type gets conifer, compared null-safely. Any other type, a null
        // type or a null item gets salmon.
        if (Objects.equals(expense == null ? null : expense.getExpenseType(), "Income")) {
            view = expenseViewHolder.colorView;
            context = this.context;
            colorId = R.color.conifer;
        }
        else {
            view = expenseViewHolder.colorView;
            context = this.context;
            colorId = R.color.salmon;
        }
        view.setBackgroundColor(ContextCompat.getColor(context, colorId));
        // As in the employee list, the menu listener keeps this bind's position, so rows must be
        // rebound when items shift.
        expenseViewHolder.menuButton.setOnClickListener(new ExpenseMenuClickListener(expenseViewHolder, this, i));
    }

    @Override
    public int getItemCount() {
        return this.expenses.size();
    }

    /**
     * Acts as a lateinit getter: it returns the adapter once set and otherwise throws
     * UninitializedPropertyAccessException.
     */
    public final ArrayAdapter<String> getExpenseCategoryAdapter() {
        final ArrayAdapter<String> expenseCategoryAdapter = this.expenseCategoryAdapter;
        if (expenseCategoryAdapter != null) {
            return expenseCategoryAdapter;
        }
        throw new UninitializedPropertyAccessException("lateinit property expenseCategoryAdapter has not been initialized");
    }

}
