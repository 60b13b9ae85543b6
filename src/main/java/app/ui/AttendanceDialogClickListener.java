/*
 * Opens a dialog for recording one employee's attendance and pay on a date when a row is clicked.
 * It looks up the employee and project in the adapter's Realm and fills the name, designation,
 * date and pay fields. It then wires listeners that share mutable Ref holders for the status,
 * advance, bonus, basic pay, today's payment, parsed date and matching session, so radio, text and
 * date changes all update the same values. An existing session for that project, employee and date
 * fills the fields; otherwise "Present" is checked. Submit passes the shared values and the dialog
 * to a save listener.
 */
package app.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import app.model.Folder;
import app.model.Project;
import app.model.Session;
import app.util.MiscUtilKt;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Ref;

import org.bson.types.ObjectId;

public final class AttendanceDialogClickListener implements View.OnClickListener {

    public final EmployeeAttendanceAdapter owner;
    /**
     * Indexes owner.employeeList at click time, so it must still match that list when the row is
     * tapped.
     */
    public final int position;

    public AttendanceDialogClickListener(EmployeeAttendanceAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {

        // This id keys the employee lookup, the session query and the date watcher.
        ObjectId _id = ((Folder) owner.employeeList.get(position)).getId();
        Date attendanceDate = owner.attendanceDate;

        View dialogView = LayoutInflater.from(owner.context).inflate(R.layout.dlg_mark_attendance, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setView(dialogView);

        Realm realmReference = owner.realm;
        RealmQuery employeeQuery = realmReference.where(Folder.class);
        employeeQuery.equalTo("_id", _id);
        // findFirst gives null when no Folder matches, which is why later reads of employee are
        // guarded with ternaries.
        Folder employee = (Folder) employeeQuery.findFirst();

        Realm projectRealm = owner.realm;
        RealmQuery projectQuery = projectRealm.where(Project.class);
        projectQuery.equalTo("_id", owner.projectId);
        Project project = (Project) projectQuery.findFirst();

        Log.d("EMPLOYEE", String.valueOf(employee));
        Log.d("PROJECT", String.valueOf(project));


        // The view sits in an ObjectRef so the date click listener and the text watcher, created
        // later, work on the same reference.
        final Ref.ObjectRef<TextView> dateViewRef = new Ref.ObjectRef<>();
        TextView attendanceDateView = dialogView.findViewById(R.id.dlg_ma_attendanceDate);
        dateViewRef.element = attendanceDateView;
        TextView employeeNameView = dialogView.findViewById(R.id.dlg_ma_empName);
        TextView employeeDesignationView = dialogView.findViewById(R.id.dlg_ma_empDesignation);
        RadioGroup leftRadioGroup = dialogView.findViewById(R.id.dlg_ma_radioGroupLeft);
        RadioGroup rightRadioGroup = dialogView.findViewById(R.id.dlg_ma_radioGroupRight);
        TextInputLayout advanceLayout = dialogView.findViewById(R.id.dlg_ma_advanceLayout);
        TextInputEditText advanceEditText = dialogView.findViewById(R.id.dlg_ma_advanceEditText);
        TextInputLayout bonusLayout = dialogView.findViewById(R.id.dlg_ma_bonusLayout);
        TextInputEditText bonusEditText = dialogView.findViewById(R.id.dlg_ma_bonusEditText);
        TextInputLayout basicPayLayout = dialogView.findViewById(R.id.dlg_ma_basicPayLayout);
        TextInputEditText basicPayEditText = dialogView.findViewById(R.id.dlg_ma_basicPayEditText);
        TextInputLayout todayPaymentLayout = dialogView.findViewById(R.id.dlg_ma_todayPaymentLayout);
        TextInputEditText todayPaymentEditText = dialogView.findViewById(R.id.dlg_ma_todayPaymentEditText);
        MaterialButton submitButton = dialogView.findViewById(R.id.dlg_ma_btn_submitAttendance);

        //set currency according to user preference
        if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
            // The preference "symbol_before_value" defaults to true, so the symbol is a prefix
            // unless the user chose otherwise; the symbol itself defaults to "₹".
            advanceLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "₹"));
            bonusLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "₹"));
            basicPayLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "₹"));
            todayPaymentLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "₹"));
        } else {
            advanceLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "₹"));
            bonusLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "₹"));
            basicPayLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "₹"));
            todayPaymentLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "₹"));
        }

        // Formatting and parsing with one day-month-year pattern lets the shown text turn back
        // into a Date.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        ((TextView)dateViewRef.element).setText(sdf.format(attendanceDate));

        final Ref.ObjectRef fullDateObject = new Ref.ObjectRef();
        try {
            // Parsing the formatted text drops the time of day, giving midnight of that date in
            // the default time zone; the session query compares createdAt to exactly this value.
            fullDateObject.element = sdf.parse(((TextView)dateViewRef.element).getText().toString());
        } catch (ParseException exception) {
            // The text was just produced by the same format.
            throw sneakyThrow(exception);
        }
        
        final Ref.ObjectRef currentAttendance = new Ref.ObjectRef();
        // Matches the radio button checked by default when no session exists.
        currentAttendance.element = "Present";
        
        // These FloatRefs start at 0, so an untouched advance or bonus adds nothing to the
        // payment.
        final Ref.FloatRef advance = new Ref.FloatRef();
        final Ref.FloatRef bonus = new Ref.FloatRef();
        final Ref.FloatRef todayPayment = new Ref.FloatRef();
        
        final Ref.ObjectRef basicPay = new Ref.ObjectRef();
        // Stays null when no employee was found, and String.valueOf then shows "null" in both
        // fields.
        basicPay.element = (employee == null ? null : employee.getEmployeeBasicPay());

        basicPayEditText.setText(String.valueOf(basicPay.element));                                            
        todayPaymentEditText.setText(String.valueOf(basicPay.element));

        employeeNameView.setText(employee == null ? null : employee.getEmployeeName());                           
        employeeDesignationView.setText(employee == null ? null : employee.getEmployeeDesignation());

        // Shares the format, the view ref and the date ref with the picker listener.
        dateViewRef.element.setOnClickListener(new AttendanceDateClickListener(owner, sdf, dateViewRef, fullDateObject));

        SalaryCalcListener salaryCalcListener = new SalaryCalcListener(advanceLayout, advance, bonusLayout, bonus, rightRadioGroup, currentAttendance, basicPay, employee, todayPayment, todayPaymentEditText, owner);
        // Kept on the adapter so code can detach this listener and reattach it later through
        // owner.getListenerLeft().
        owner.listenerLeft = salaryCalcListener;

        // Gets the left group, while the salary listener gets the right one; each clears the other
        // group, so the two act as a single choice.
        AttendanceStatusListener attendanceStatusListener = new AttendanceStatusListener(advanceLayout, advance, bonusLayout, bonus, leftRadioGroup, currentAttendance, basicPay, todayPayment, todayPaymentEditText, employee, owner);
        owner.listenerRight = attendanceStatusListener;

        leftRadioGroup.setOnCheckedChangeListener(owner.getListenerLeft());
        rightRadioGroup.setOnCheckedChangeListener(owner.getListenerRight());

        final Ref.ObjectRef sessionToday = new Ref.ObjectRef<>();

        Realm sessionRealm = owner.realm;
        RealmQuery sessionQuery = sessionRealm.where(Session.class);
        // A session matches only on the same project, the same employee and an exactly equal
        // createdAt.
        sessionQuery.equalTo("project._id", owner.projectId);
        sessionQuery.and();
        sessionQuery.equalTo("employee._id", _id);
        sessionQuery.and();
        sessionQuery.equalTo("createdAt", (Date) (fullDateObject.element));
        sessionToday.element = sessionQuery.findFirst();

        if(sessionToday.element != null){
            //data for the date set earlier
            owner.fillAttendanceDialog(advanceEditText, bonusEditText, todayPaymentEditText, dialogView, (Session) ((Session) sessionToday.element));

        }else{
            //no data, so check attendance by default
            leftRadioGroup.setOnCheckedChangeListener(null);
            // Both listeners are detached while the groups are cleared and Present is checked, so
            // these programmatic changes do not reach them; they are reattached right after.
            rightRadioGroup.setOnCheckedChangeListener(null);
            rightRadioGroup.clearCheck();                                                            
            leftRadioGroup.clearCheck();
            leftRadioGroup.check(R.id.dlg_ma_present);                                               
            leftRadioGroup.setOnCheckedChangeListener(owner.getListenerLeft());
            rightRadioGroup.setOnCheckedChangeListener(owner.getListenerRight());
        }

        //TextWatcher which updates the screen for attendance details on change in date
        ((TextView) dateViewRef.element).addTextChangedListener( new AttendanceDateWatcher(fullDateObject, sdf, dateViewRef, sessionToday, owner, _id, advanceEditText, bonusEditText, todayPaymentEditText, dialogView, leftRadioGroup, rightRadioGroup));

        //TextWatcher for advance and bonus EditTexts
        advanceEditText.addTextChangedListener(new AdvanceWatcher(bonus, bonusLayout, advance, todayPayment, basicPay, todayPaymentEditText));
        // Shares the same advance, basic pay and payment holders, so bonus edits recompute the
        // same total.
        bonusEditText.addTextChangedListener(new BonusWatcher(advance, advanceLayout, bonus, basicPay, todayPaymentEditText));

        // The dialog instance must exist before the submit listener is built, since that listener
        // receives it.
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The listener gets the holders themselves, so it reads their values as they stand when
        // Submit is tapped.
        submitButton.setOnClickListener(new SaveAttendanceClickListener(owner, advance, advanceLayout, bonus, bonusLayout, todayPayment, todayPaymentLayout, sessionToday, currentAttendance, employee, project, fullDateObject, dialog));
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
