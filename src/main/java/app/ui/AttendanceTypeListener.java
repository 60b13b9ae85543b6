package app.ui;

import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import app.model.Folder;
import app.util.MiscUtilKt;

/**
 * Handles the radio group that holds Absent, Double and Paid Leave. Checking one of these clears
 * the left group, so only one attendance type is chosen across both groups.
 */
public final class AttendanceTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final Folder employee;
    public final g.l.b.f_2 advance;
    public final TextInputLayout advanceLayout;
    public final g.l.b.f_2 bonus;
    public final TextInputLayout bonusLayout;
    public final g.l.b.f_2 todayPayment;
    public final TextInputEditText todayPaymentEditText;
    public final g.l.b.g_2 attendance;
    public final g.l.b.g_2 basicPay;
    public final RadioGroup radioGroupLeft;

    public final AttendanceAdapter adapter;

    public AttendanceTypeListener(g.l.b.f_2 bonus,TextInputLayout bonusLayout,g.l.b.f_2 advance,TextInputLayout advanceLayout,RadioGroup radioGroupLeft,g.l.b.g_2 attendance,g.l.b.g_2 basicPay,g.l.b.f_2 todayPayment,TextInputEditText todayPaymentEditText,Folder employee,AttendanceAdapter adapter) {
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
        g.l.b.d_2.e(bonus,"$bonus");
        g.l.b.d_2.e(bonusLayout,"$bonusLayout");
        g.l.b.d_2.e(advance,"$advance");
        g.l.b.d_2.e(advanceLayout,"$advanceLayout");
        g.l.b.d_2.e(radioGroupLeft,"$radioGroupLeft");
        g.l.b.d_2.e(attendance,"$attendance");
        g.l.b.d_2.e(basicPay,"$basicPay");
        g.l.b.d_2.e(todayPayment,"$todayPayment");
        g.l.b.d_2.e(todayPaymentEditText,"$todayPaymentEditText");
        g.l.b.d_2.e(adapter,"this$0");

        // Bonus and advance are read again from their fields on every check, so the payment shown
        // below uses the values typed at that moment. Empty or partial text such as "." counts as
        // 0, as in the watchers.
        bonus.m = MiscUtilKt.parseFloatOr(String.valueOf(bonusLayout.getEditText() == null? null: bonusLayout.getEditText().getText()), 0.0F);
        advance.m = MiscUtilKt.parseFloatOr(String.valueOf(advanceLayout.getEditText() == null? null: advanceLayout.getEditText().getText()), 0.0F);

        // The left listener is removed before clearCheck so that clearing does not fire it. Every
        // path below puts it back.
        radioGroupLeft.setOnCheckedChangeListener(null);
        radioGroupLeft.clearCheck();
        float basePay;
        switch(checkedID) {
            case R.id.dlg_ma_absent: {
                attendance.m = "Absent";
                basicPay.m = 0.0F;
                basePay = ((Number)basicPay.m).floatValue();
            } break;

            case R.id.dlg_ma_double: {
                attendance.m = "Double";
                // Double pays twice the employee's basic pay, e.g. 500 becomes 1000.
                basicPay.m = employee == null? null: ((Number) employee.getBasicPay()) == null? null: employee.getBasicPay() * 2;
                basePay = ((Number)basicPay.m).floatValue();
            } break;

            default:
                // Any other id changes nothing except restoring the listener. This includes the -1
                // a group reports when it is cleared.
                if (checkedID != R.id.dlg_ma_paidLeave) {
                    radioGroupLeft.setOnCheckedChangeListener(adapter.getLeftListener());
                    return;
                }

                attendance.m = "Paid Leave";
                basicPay.m = employee == null? null: employee.getBasicPay();
                basePay = ((Number)basicPay.m).floatValue();
                break;
        }


        // The day's payment is base pay plus bonus minus advance, e.g. 500 + 100 - 50 = 550.
        todayPayment.m = basePay + bonus.m - advance.m;
        todayPaymentEditText.setText(String.valueOf(todayPayment.m));
        radioGroupLeft.setOnCheckedChangeListener(adapter.getLeftListener());
    }
}
