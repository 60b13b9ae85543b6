/*
 * Lists each employee of a project with a salary summary: name, designation, three summed amounts
 * and six status counts, all drawn from the Session records that match both the project id and the
 * employee id. Every bind runs nine queries on the adapter's own default Realm on the calling
 * thread, and nothing is cached between binds. Amounts are formatted with the currency preferences
 * in the same way as the attendance rows.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.bson.types.ObjectId;

import app.model.Folder;
import app.model.Session;
import app.util.MiscUtilKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeSummaryAdapter extends RecyclerView.Adapter<SalarySummaryViewHolder> {
    /**
     * Opened by the constructor and used for every query; this class does not close it.
     */
    public final Realm realm;
    public final RealmResults<Folder> employeeList;
    /**
     * Every query matches Session project._id against this id, so sessions from other projects are
     * left out.
     */
    public final ObjectId projectId;

    @Override
    public void onBindViewHolder(final SalarySummaryViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        TextView textView = holder.getEmployeeNameView();
        textView.setText(employeeList.get(position).getEmployeeName());
        textView = holder.getDesignationView();
        textView.setText(employeeList.get(position).getEmployeeDesignation());

        // Together with projectId, this employee id limits each query below to one employee within
        // one project.
        ObjectId employeeId = employeeList.get(position).getId();
        Realm currentRealm = realm;
        // Sums the field named rating over the matching sessions and shows the result as the
        // advance; the next two queries sum weight as the bonus and priority as the payment. The
        // returned Number's toString is used as is, and with no matching sessions the sum is zero.
        RealmQuery qry = currentRealm.where(Session.class);
        qry.equalTo("project._id", projectId);
        qry.equalTo("employee._id", employeeId);
        String advance = qry.sum("rating").toString();
        currentRealm = realm;
        qry = currentRealm.where(Session.class);
        qry.equalTo("project._id", projectId);
        qry.equalTo("employee._id", employeeId);
        String bonus = qry.sum("weight").toString();
        currentRealm = realm;
        qry = currentRealm.where(Session.class);
        qry.equalTo("project._id", projectId);
        qry.equalTo("employee._id", employeeId);
        String payment = qry.sum("priority").toString();
        String advanceText;
        String bonusText;
        String paymentText;
        // When the preference is true, the symbol goes first: a sum rendered "40.0" becomes "₹
        // 40.0" with the default symbol, and "40.0 ₹" otherwise.
        if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
            advanceText = MiscUtilKt.getString("currency_symbol", "₹") + " " + advance;
            bonusText = MiscUtilKt.getString("currency_symbol", "₹") + " " + bonus;
            paymentText = MiscUtilKt.getString("currency_symbol", "₹") + ' ' + payment;
        } else {
            advanceText = advance + " " + MiscUtilKt.getString("currency_symbol", "₹");
            bonusText = bonus + " " + MiscUtilKt.getString("currency_symbol", "₹");
            // payment is already a String, so adding the char ' ' appends a space and gives the
            // same text shape as the other two lines.
            paymentText = payment + ' ' + MiscUtilKt.getString("currency_symbol", "₹");
        }

        holder.getTotalAdvanceView().setText(advanceText);
        holder.getTotalBonusView().setText(bonusText);
        holder.getTotalSalaryView().setText(paymentText);

        // Each count query adds an exact match on title, so a status stored with other spelling or
        // case falls into no column. With no matching sessions the view shows 0.
        TextView countView = holder.getTotalPresentView();
        currentRealm = realm;
        RealmQuery querys = currentRealm.where(Session.class);
        querys.equalTo("project._id", projectId);
        querys.equalTo("employee._id", employeeId);
        querys.equalTo("title", "Present");
        countView.setText(String.valueOf(querys.count()));

        countView = holder.getTotalAbsentView();
        currentRealm = realm;
        querys = currentRealm.where(Session.class);
        querys.equalTo("project._id", projectId);
        querys.equalTo("employee._id", employeeId);
        querys.equalTo("title", "Absent");
        countView.setText(String.valueOf(querys.count()));

        countView = holder.getTotalHalfDayView();
        currentRealm = realm;
        querys = currentRealm.where(Session.class);
        querys.equalTo("project._id", projectId);
        querys.equalTo("employee._id", employeeId);
        querys.equalTo("title", "Half Day");
        countView.setText(String.valueOf(querys.count()));

        countView = holder.getTotalDoubleView();
        currentRealm = realm;
        querys = currentRealm.where(Session.class);
        querys.equalTo("project._id", projectId);
        querys.equalTo("employee._id", employeeId);
        querys.equalTo("title", "Double");
        countView.setText(String.valueOf(querys.count()));

        countView = holder.getTotalOverTimeView();
        currentRealm = realm;
        querys = currentRealm.where(Session.class);
        querys.equalTo("project._id", projectId);
        querys.equalTo("employee._id", employeeId);
        querys.equalTo("title", "Over Time");
        countView.setText(String.valueOf(querys.count()));

        countView = holder.getTotalPaidLeaveView();
        currentRealm = realm;
        querys = currentRealm.where(Session.class);
        querys.equalTo("project._id", projectId);
        querys.equalTo("employee._id", employeeId);
        querys.equalTo("title", "Paid Leave");
        countView.setText(String.valueOf(querys.count()));
    }

    /**
     * Inflates the summary row against parent to get its layout params but does not attach it;
     * RecyclerView attaches it.
     */
    @Override
    public SalarySummaryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent,"parent");

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvl_employee_report_summary_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new SalarySummaryViewHolder(v);
    }

    /**
     * The project id and the list are null-checked; the Realm opened here backs every query in
     * onBindViewHolder.
     */
    public EmployeeSummaryAdapter(Context context, final ObjectId objectId,final RealmResults<Folder> list) {
        Intrinsics.checkNotNullParameter(objectId,"projectID");
        Intrinsics.checkNotNullParameter(list,"employeeList");
        projectId = objectId;
        employeeList = list;
        Realm defaultRealm = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultRealm, "getDefaultInstance()");

        realm = defaultRealm;
    }

    @Override
    public int getItemCount() {
        // One row for each employee in the results.
        return employeeList.size();
    }
}
