/*
 * Shows one row per entry of a category-to-amount map: the category name and the amount with a
 * currency symbol taken from shared preferences. The constructor copies the map's keys into a list
 * once, so row i shows keys[i], and its amount is looked up in the map at bind time. getItemCount
 * reads the map's size, not the key list's. The project id is checked for null but not kept.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bson.types.ObjectId;

import app.util.MiscUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class StatAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * A missing or null amount prints as "null" in the row.
     */
    public Map<String, Float> stats;
    /**
     * Row order follows the map's key set at construction time.
     */
    public ArrayList<String> keys;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatViewHolder holder = (StatViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        String category = keys.get(i);
        Intrinsics.checkNotNullExpressionValue(category, "keys[position]");
        holder.categoryView.setText(category);
        // This plain value is replaced a few lines down by the text with the currency symbol.
        holder.amountView.setText(String.valueOf(stats.get(category)));
        String str = null;
        // Reading preferences throws a RuntimeException if MiscUtilKt.prefs was never set. With
        // amount 150.0 and symbol "$", the before setting gives "$ 150.0" and the after setting
        // gives "150.0 $".
        if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
            str = MiscUtilKt.getString("currency_symbol", "\u20b9") + ' ' + stats.get(category);
        } else {
            str = "" + stats.get(category) + ' ' + MiscUtilKt.getString("currency_symbol", "\u20b9");
        }
        holder.amountView.setText(str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = inflater.inflate(R.layout.stat_list_view_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StatViewHolder(view);
    }

    /**
     * Looks up the two text views once per created row; binding only sets their text.
     */
    public final class StatViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryView;
        public TextView amountView;

        public StatViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(StatAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.transactionCategory_slvl);
            // Fails at once if the row layout lacks either id, rather than at bind time.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.transactionCategory_slvl)");
            this.categoryView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.transactionAmount_slvl);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.transactionAmount_slvl)");
            this.amountView = (TextView) findViewById2;
        }
    }

    public StatAdapter(Context context, Map<String, Float> map, ObjectId objectId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "statList");
        Intrinsics.checkNotNullParameter(objectId, "projectId");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        this.inflater = layoutInflater;
        this.stats = map;
        // A snapshot of the keys, so keys added to the map later get no rows from this list.
        this.keys = new ArrayList<>(map.keySet());
        new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // The map's size gives the row count, so it must match the keys list for every index to
        // bind.
        return stats.size();
    }
}
