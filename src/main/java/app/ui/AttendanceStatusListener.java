/*
 * Reacts to a change of the attendance status choice. It settles the advance and bonus from their
 * fields, sets the attendance label and basic pay for the chosen status, and writes basic pay plus
 * bonus minus advance into the todayPayment holder and the payment field. Paid Leave takes the
 * employee's basic pay, Double twice that, and Absent zero. The left radio group's listener is
 * removed while that group is cleared, and every path restores it from the adapter afterwards.
 */
package app.ui;

import android.widget.EditText;
import android.widget.RadioGroup;

import app.model.Folder;
import app.util.MiscUtilKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AttendanceStatusListener implements RadioGroup.OnCheckedChangeListener {
    public final TextInputLayout advanceLayout;
    public final Ref.FloatRef advance;
    public final TextInputLayout bonusLayout;
    public final Ref.FloatRef bonus;
    public final RadioGroup radioGroupLeft;
    public final TextInputEditText todayPaymentEditText;
    public final Ref.ObjectRef<String> attendance;
    public final Ref.ObjectRef<Float> basicPay;
    public final Folder employee;
    public final EmployeeAttendanceAdapter dialog;
    public final Ref.FloatRef todayPayment;


    public AttendanceStatusListener(TextInputLayout advanceLayout, Ref.FloatRef advance, TextInputLayout bonusLayout, Ref.FloatRef bonus, RadioGroup radioGroupLeft, Ref.ObjectRef<String> attendance, Ref.ObjectRef<Float> basicPay, Ref.FloatRef todayPayment, TextInputEditText todayPaymentEditText, Folder employee, EmployeeAttendanceAdapter dialog) {
        this.advanceLayout = advanceLayout;
        this.advance = advance;
        this.bonusLayout = bonusLayout;
        this.bonus = bonus;
        this.radioGroupLeft = radioGroupLeft;
        this.attendance = attendance;
        this.basicPay = basicPay;
        this.todayPayment = todayPayment;
        this.todayPaymentEditText = todayPaymentEditText;
        this.employee = employee;
        this.dialog = dialog;
    }

    @Override
    public final  void onCheckedChanged( RadioGroup radioGroup,  int checkedId) {

        // Every captured value except employee is checked here. A null employee only surfaces
        // later, through the checks in the Paid Leave and Double cases.
        Intrinsics.checkNotNullParameter(advanceLayout, "$advanceLayout");
        Intrinsics.checkNotNullParameter(advance, "$advance");
        Intrinsics.checkNotNullParameter(bonusLayout, "$bonusLayout");
        Intrinsics.checkNotNullParameter(bonus, "$bonus");
        Intrinsics.checkNotNullParameter(radioGroupLeft, "$radioGroupLeft");
        Intrinsics.checkNotNullParameter(attendance, "$attendance");
        Intrinsics.checkNotNullParameter(basicPay, "$basicPay");
        Intrinsics.checkNotNullParameter(todayPayment, "$todayPayment");
        Intrinsics.checkNotNullParameter(todayPaymentEditText, "$todayPaymentEditText");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        EditText editText = advanceLayout.getEditText();
        // An empty field, or one with only part of a number such as ".", leaves the previous
        // advance untouched rather than zeroing it; the same holds for bonus below.
        if (!Intrinsics.areEqual(String.valueOf(editText != null ? editText.getText() : null), "")) {
            EditText advanceEditText = advanceLayout.getEditText();
            advance.element = MiscUtilKt.parseFloatOr(String.valueOf(advanceEditText != null ? advanceEditText.getText() : null), advance.element);
        }
        EditText bonusEditText = bonusLayout.getEditText();
        if (!Intrinsics.areEqual(String.valueOf(bonusEditText != null ? bonusEditText.getText() : null), "")) {
            bonus.element = MiscUtilKt.parseFloatOr(String.valueOf(bonusEditText != null ? bonusEditText.getText() : null), bonus.element);
        }
        // Detach the listener so clearing the other group does not trigger it.
        radioGroupLeft.setOnCheckedChangeListener(null);
        // Unchecks whatever the left group held, so it no longer shows a status beside the one
        // chosen here.
        radioGroupLeft.clearCheck();
        float f;
        // Each case sets the attendance label and the base amount f.
        switch (checkedId) {
            case R.id.dlg_ma_paidLeave:
                attendance.element = "Paid Leave";
                // A null employee or basic pay makes the check below throw before the payment is
                // touched; the same holds for Double.
                basicPay.element = employee != null ? employee.getEmployeeBasicPay() : null;
                Float  basicPay1 = basicPay.element;
                Intrinsics.checkNotNull(basicPay.element);
                f = basicPay1.floatValue();
                break;
            case R.id.dlg_ma_double:
                attendance.element = "Double";
                basicPay.element = employee != null ? employee.getEmployeeBasicPay() : null;
                if (basicPay.element != null) {
                    // Example: a basic pay of 400 becomes 800 here, and that doubled value stays
                    // in the basicPay holder for later readers.
                    basicPay.element = basicPay.element * 2;
                }
                Float basicPay2 = basicPay.element;
                Intrinsics.checkNotNull(basicPay.element);
                f = basicPay2.floatValue();
                break;
            case R.id.dlg_ma_absent:
                attendance.element = "Absent";
                basicPay.element = 0.0f;
                Float basicPay3= basicPay.element;
                Intrinsics.checkNotNull(basicPay.element);
                f = basicPay3.floatValue();
                break;
            default:
                // Any other id, including -1 when a group is cleared, only restores the left
                // group's listener. The label, basic pay and payment are left as they were.
                radioGroupLeft.setOnCheckedChangeListener(dialog.getListenerLeft());

                return;
        }
        // Example: Double with basic pay 400, bonus 50 and advance 100 gives 800 + 50 - 100 = 750,
        // shown as "750.0".
        todayPayment.element = f + bonus.element - advance.element;
        todayPaymentEditText.setText(String.valueOf(todayPayment.element));
        radioGroupLeft.setOnCheckedChangeListener(dialog.getListenerLeft());
    }
}
