/*
 * Holds the views of one expense row: the category, note, date and amount texts, the type color
 * strip and the menu button. They are looked up once in the constructor, so each bind in
 * ExpenseAdapter reuses them.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

public final class ExpenseViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryView;
    public TextView amountView;
    public TextView dateView;
    public TextView noteView;
    public View colorView;
    public ImageView menuButton;

    public ExpenseViewHolder(final View view) {
        super(view);
        // The first lookup uses the view argument and the rest use itemView; both are the same row
        // because super stores the view as itemView.
        this.categoryView = view.findViewById(R.id.rvl_expense_category);
        this.noteView = this.itemView.findViewById(R.id.rvl_expense_note);
        this.dateView = this.itemView.findViewById(R.id.rvl_expense_date);
        this.amountView = this.itemView.findViewById(R.id.rvl_expense_amount);
        this.menuButton = this.itemView.findViewById(R.id.rvl_expense_menu);
        final View viewById6 = this.itemView.findViewById(R.id.rvl_expense_color);
        this.colorView = viewById6;
    }
}
