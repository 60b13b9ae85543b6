/*
 * Reacts to a change in the left attendance radio group. It reads advance and bonus from their
 * fields, sets the attendance label and the day's pay from the employee's basic pay, then writes
 * basic pay plus bonus minus advance into the payment field. It shares its Ref holders with the
 * dialog and the other listeners, so what it stores is what the save step reads. While it runs it
 * detaches and clears the right group, making the two groups one choice.
 */
package app.ui;

import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import app.model.Folder;
import app.util.MiscUtilKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SalaryCalcListener implements RadioGroup.OnCheckedChangeListener {
    public final TextInputLayout advanceLayout;
    public final Ref.FloatRef advance;
    public final TextInputLayout bonusLayout;
    public final Ref.FloatRef bonus;
    public final RadioGroup radioGroupRight;
    public final Ref.ObjectRef<String> attendance;
    /**
     * Null when there is no employee or no basic pay on it.
     */
    public final Ref.ObjectRef<Float> basicPay;
    public final Folder employee;
    public final Ref.FloatRef todayPayment;
    public final TextInputEditText todayPaymentEditText;
    public final EmployeeAttendanceAdapter owner;

    public SalaryCalcListener(
            TextInputLayout advanceLayout,
            Ref.FloatRef advance,
            TextInputLayout bonusLayout,
            Ref.FloatRef bonus,
            RadioGroup radioGroupRight,
            Ref.ObjectRef<String> attendance,
            Ref.ObjectRef<Float> basicPay,
            Folder employee,
            Ref.FloatRef ref,
            TextInputEditText todayPaymentEditText,
            EmployeeAttendanceAdapter owner) {
        this.advanceLayout = advanceLayout;
        this.advance = advance;
        this.bonusLayout = bonusLayout;
        this.bonus = bonus;
        this.radioGroupRight = radioGroupRight;
        this.attendance = attendance;
        this.basicPay = basicPay;
        this.employee = employee;
        // The constructor's ref parameter is today's payment holder.
        this.todayPayment = ref;
        this.todayPaymentEditText = todayPaymentEditText;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

        //check advance layout to update advance field value
        if (!(Intrinsics.areEqual(String.valueOf(advanceLayout.getEditText() == null ? null : advanceLayout.getEditText().getText()), ""))){
            // Empty text, or only part of a number such as ".", keeps the previous value, which
            // starts at 0; the bonus field below follows the same rule.
            advance.element = MiscUtilKt.parseFloatOr(String.valueOf(advanceLayout.getEditText() == null ? null : advanceLayout.getEditText().getText()), advance.element);
        }

        //check bonus layout to update bonus field value
        if (!(Intrinsics.areEqual(String.valueOf(bonusLayout.getEditText() == null ? null : bonusLayout.getEditText().getText()), ""))) {
            bonus.element = MiscUtilKt.parseFloatOr(String.valueOf(bonusLayout.getEditText() == null ? null : bonusLayout.getEditText().getText()), bonus.element);
        }

        // Detaching first keeps clearCheck on the right group from running that group's listener,
        // which would clear this group in turn.
        radioGroupRight.setOnCheckedChangeListener(null);
        radioGroupRight.clearCheck();

        switch (checkedId){
            case R.id.dlg_ma_present:
                attendance.element = "Present";
                // Present pays the full basic pay, for example 500.
                basicPay.element = (employee == null ? null : employee.getEmployeeBasicPay());
                break;
            case R.id.dlg_ma_halfDay:
                attendance.element = "Half Day";
                // Half Day pays half, so a basic pay of 500 gives 250.
                basicPay.element = (employee == null ? null : employee.getEmployeeBasicPay()) != null ? (employee.getEmployeeBasicPay() / 2) : null;
                break;
            case R.id.dlg_ma_overTime:
                attendance.element = "Over Time";
                // Over Time pays one and a half times, so 500 gives 250 + 500 = 750.
                basicPay.element = (employee == null ? null : employee.getEmployeeBasicPay()) != null ? (
                        (employee.getEmployeeBasicPay() / 2) + (employee.getEmployeeBasicPay())) : null;
                break;
            default:
                // Reached for any other id, such as -1 when this group is cleared: the right
                // listener is restored and the payment is left unchanged.
                radioGroupRight.setOnCheckedChangeListener(owner.getListenerRight());
                return;
        }
        // basicPay must be non-null here, since it is unboxed for the sum; for example a half day
        // on 500 with bonus 100 and advance 50 gives 250 + 100 - 50 = 300.0.
        todayPayment.element = basicPay.element + bonus.element - advance.element;
        todayPaymentEditText.setText(String.valueOf(todayPayment.element));
        // Reattached only after the payment is written, so the right group reacts to user input
        // again.
        radioGroupRight.setOnCheckedChangeListener(owner.getListenerRight());
    }
}
