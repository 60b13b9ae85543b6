/*
 * Shows one row per Session in an employee's attendance results, with the date, the status and the
 * payment in the configured currency style, and fills the edit dialog's fields from a chosen
 * Session. The adapter opens its own default Realm when built, and SaveAttendanceListener writes
 * through that realm and the dbHelper it sets on this adapter. The left and right radio listeners
 * are public fields that this class never assigns; their getters throw while they are unset, and
 * AttendanceTypeListener reattaches the left one after it changes the left group.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.talretix.projectmanager.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ads.RealmWriter;
import app.model.Session;
import app.util.MiscUtilKt;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceAdapter extends RecyclerView.Adapter<AttendanceViewHolder> {
    /**
     * Read through getLeftListener, which throws while this is null; AttendanceTypeListener
     * detaches it while clearing the left group and then reattaches it.
     */
    public RadioGroup.OnCheckedChangeListener leftListener;
    public RadioGroup.OnCheckedChangeListener rightListener;
    public final RealmResults<Session> attendanceList;
    /**
     * Replaced with a new RealmWriter by SaveAttendanceListener on every save click, just before
     * it writes.
     */
    public RealmWriter dbHelper;
    public final Context context;
    /**
     * Default Realm opened by the constructor; SaveAttendanceListener passes it to the writer, so
     * saves go through this instance.
     */
    public Realm realm;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException, naming listenerLeft, while the field
     * is null, and otherwise returns it; the right getter below works the same way.
     */
    public final RadioGroup.OnCheckedChangeListener getLeftListener() {
        RadioGroup.OnCheckedChangeListener listener = leftListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listenerLeft");
        }

        return listener;
    }

    public final RadioGroup.OnCheckedChangeListener getRightListener() {
        RadioGroup.OnCheckedChangeListener listener = rightListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listenerRight");
        }

        return listener;
    }

    /**
     * Fills a row from the Session at position: the date as a two-digit day, a two-digit month and
     * a four-digit year joined by hyphens, the status text, and the payment with the currency
     * symbol. Each call builds its own SimpleDateFormat.
     */
    @Override
    public void onBindViewHolder(final AttendanceViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        String pattern = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        holder.dateView.setText(sdf.format(attendanceList.get(position).getDate()));
        String title = attendanceList.get(position).getStatus();
        Float amount = attendanceList.get(position).getPayment();
        holder.attendanceView.setText(title);
        String value;
        // Both the placement and the symbol come from preferences, defaulting to before and ₹. A
        // payment of 250.0 shows as "₹ 250.0", or as "250.0 ₹" when the preference is false.
        if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
            value = MiscUtilKt.getString("currency_symbol", "₹") + ' ' + amount;
        } else {
            value = amount + " " + MiscUtilKt.getString("currency_symbol", "₹");
        }

        holder.salaryView.setText(value);
        // The listener captures the position at bind time, so if rows shift without a rebind, a
        // click carries the old index.
        holder.itemView.setOnClickListener(
                new AttendanceRecordClickListener(
                        this, position
                )
        );
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvl_employee_report_individual_attendance, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new AttendanceViewHolder(view);
    }

    /**
     * Prefills the dialog from an existing Session: first the payment, bonus and advance inputs,
     * then the status radio button looked up under view. A null session or a null status returns
     * once the text fields are set, and no button is checked.
     */
    public final void bindDialog(final TextInputEditText advanceInput,final TextInputEditText bonusInput,final TextInputEditText todayPaymentInput,final View view,final Session session) {
        int checkedId;
        todayPaymentInput.setText(String.valueOf(session == null ? null : session.getPayment()));
        bonusInput.setText(String.valueOf(session == null ? null : session.getBonus()));
        advanceInput.setText(String.valueOf(session == null ? null : session.getAdvance()));
        final String title = session == null ? null : session.getStatus();
        if (title == null) {
            return;
        }

        // Only these six exact strings select a button; for example, "Half Day" checks
        // dlg_ma_halfDay. Any other status returns without checking one.
        switch(title) {
            case "Present": {
                checkedId = R.id.dlg_ma_present;
            } break;

            case "Absent": {
                checkedId = R.id.dlg_ma_absent;
            } break;

            case "Double": {
                checkedId = R.id.dlg_ma_double;
            } break;

            case "Half Day": {
                checkedId = R.id.dlg_ma_halfDay;
            } break;

            case "Paid Leave": {
                checkedId = R.id.dlg_ma_paidLeave;
            } break;

            case "Over Time": {
                checkedId = R.id.dlg_ma_overTime;
            } break;

            default: return;
        }

        ((RadioButton) view.findViewById(checkedId)).setChecked(true);
    }

    /**
     * Only the list is null-checked. The default Realm opened here is kept for the adapter's
     * lifetime, and nothing in this class closes it.
     */
    public AttendanceAdapter(final Context context, final RealmResults<Session> list) {
        Intrinsics.checkNotNullParameter(list, "attendanceList");
        this.context = context;
        attendanceList = list;
        Realm defaultRealm = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultRealm, "getDefaultInstance()");
        realm = defaultRealm;
    }

    /**
     * The row count is the current size of the results.
     */
    @Override
    public int getItemCount() {
        return this.attendanceList.size();
    }
}
