package app.ui;

import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import app.model.Folder;
import app.util.MiscUtilKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Handles the radio group that holds Absent, Double and Paid Leave. Checking one of these clears
 * the left group, so only one attendance type is chosen across both groups.
 */
public final class AttendanceTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final Folder employee;
    public final Ref.FloatRef advance;
    public final TextInputLayout advanceLayout;
    public final Ref.FloatRef bonus;
    public final TextInputLayout bonusLayout;
    public final Ref.FloatRef todayPayment;
    public final TextInputEditText todayPaymentEditText;
    public final Ref.ObjectRef attendance;
    public final Ref.ObjectRef basicPay;
    public final RadioGroup radioGroupLeft;

    public final AttendanceAdapter adapter;

    public AttendanceTypeListener(Ref.FloatRef bonus,TextInputLayout bonusLayout,Ref.FloatRef advance,TextInputLayout advanceLayout,RadioGroup radioGroupLeft,Ref.ObjectRef attendance,Ref.ObjectRef basicPay,Ref.FloatRef todayPayment,TextInputEditText todayPaymentEditText,Folder employee,AttendanceAdapter adapter) {
        this.bonus = bonus;
        this.bonusLayout = bonusLayout;
        this.advance = advance;
        this.advanceLayout = advanceLayout;
        this.radioGroupLeft = radioGroupLeft;
        this.attendance = attendance;
        this.basicPay = basicPay;
        this.todayPayment = todayPayment;
        this.todayPaymentEditText = todayPaymentEditText;
        this.employee = employee;
        this.adapter = adapter;
    }

    /// <summary>
    /// Called when an attendance type is checked: clears the left radio group, sets the attendance and the basic pay
    /// for the checked type and shows the recomputed payment for the day. Other types only restore the left group's
    /// listener.
    /// </summary>
    /// <param name="radioGroup">: The radio group whose button was checked.
    /// </param>
    /// <param name="checkedID">: The id of the checked radio button.
    /// </param>
    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedID) {
        Intrinsics.checkNotNullParameter(bonus,"$bonus");
        Intrinsics.checkNotNullParameter(bonusLayout,"$bonusLayout");
        Intrinsics.checkNotNullParameter(advance,"$advance");
        Intrinsics.checkNotNullParameter(advanceLayout,"$advanceLayout");
        Intrinsics.checkNotNullParameter(radioGroupLeft,"$radioGroupLeft");
        Intrinsics.checkNotNullParameter(attendance,"$attendance");
        Intrinsics.checkNotNullParameter(basicPay,"$basicPay");
        Intrinsics.checkNotNullParameter(todayPayment,"$todayPayment");
        Intrinsics.checkNotNullParameter(todayPaymentEditText,"$todayPaymentEditText");
        Intrinsics.checkNotNullParameter(adapter,"this$0");

        // Bonus and advance are read again from their fields on every check, so the payment shown
        // below uses the values typed at that moment. Empty or partial text such as "." counts as
        // 0, as in the watchers.
        bonus.element = MiscUtilKt.parseFloatOr(String.valueOf(bonusLayout.getEditText() == null? null: bonusLayout.getEditText().getText()), 0.0F);
        advance.element = MiscUtilKt.parseFloatOr(String.valueOf(advanceLayout.getEditText() == null? null: advanceLayout.getEditText().getText()), 0.0F);

        // The left listener is removed before clearCheck so that clearing does not fire it. Every
        // path below puts it back.
        radioGroupLeft.setOnCheckedChangeListener(null);
        radioGroupLeft.clearCheck();
        float basePay;
        switch(checkedID) {
            case R.id.dlg_ma_absent: {
                attendance.element = "Absent";
                basicPay.element = 0.0F;
                basePay = ((Number)basicPay.element).floatValue();
            } break;

            case R.id.dlg_ma_double: {
                attendance.element = "Double";
                // Double pays twice the employee's basic pay, e.g. 500 becomes 1000.
                basicPay.element = employee == null? null: ((Number) employee.getEmployeeBasicPay()) == null? null: employee.getEmployeeBasicPay() * 2;
                basePay = ((Number)basicPay.element).floatValue();
            } break;

            default:
                // Any other id changes nothing except restoring the listener. This includes the -1
                // a group reports when it is cleared.
                if (checkedID != R.id.dlg_ma_paidLeave) {
                    radioGroupLeft.setOnCheckedChangeListener(adapter.getLeftListener());
                    return;
                }

                attendance.element = "Paid Leave";
                basicPay.element = employee == null? null: employee.getEmployeeBasicPay();
                basePay = ((Number)basicPay.element).floatValue();
                break;
        }


        // The day's payment is base pay plus bonus minus advance, e.g. 500 + 100 - 50 = 550.
        todayPayment.element = basePay + bonus.element - advance.element;
        todayPaymentEditText.setText(String.valueOf(todayPayment.element));
        radioGroupLeft.setOnCheckedChangeListener(adapter.getLeftListener());
    }
}
