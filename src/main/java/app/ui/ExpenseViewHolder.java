package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

/**
 * Holds the views of one expense row, each looked up once by id from the row layout.
 */
public final class ExpenseViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryView;
    public TextView amountView;
    public TextView dateView;
    public TextView noteView;
    public View colorView;
    public ImageView menuButton;

    public ExpenseViewHolder(final View view) {
        super(view);
        // Each cast throws ClassCastException at construction if the layout gives that id a
        // different view type.
        final View viewById = view.findViewById(R.id.rvl_expense_category);
        this.categoryView = (TextView) viewById;
        final View viewById2 = this.itemView.findViewById(R.id.rvl_expense_note);
        this.noteView = (TextView) viewById2;
        final View viewById3 = this.itemView.findViewById(R.id.rvl_expense_date);
        this.dateView = (TextView) viewById3;
        final View viewById4 = this.itemView.findViewById(R.id.rvl_expense_amount);
        this.amountView = (TextView) viewById4;
        final View menuButtonView = this.itemView.findViewById(R.id.rvl_expense_menu);
        this.menuButton = (ImageView) menuButtonView;
        final View viewById6 = this.itemView.findViewById(R.id.rvl_expense_color);
        // Kept as a plain View because only its background color is set.
        this.colorView = viewById6;
    }
}
