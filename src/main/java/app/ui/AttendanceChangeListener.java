package app.ui;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import g.l.b.d_2;
import g.l.b.f_2;
import g.l.b.g_2;

import app.model.Folder;
import app.util.MiscUtilKt;

/**
 * Recomputes the day's pay when attendance changes. Results go into shared holder objects that
 * other listeners also read.
 */
public final class AttendanceChangeListener implements RadioGroup.OnCheckedChangeListener {
  public final f_2 bonus;
  public final TextInputLayout bonusLayout;
  public final f_2 advance;
  public final TextInputLayout advanceLayout;
  public final RadioGroup radioGroup;
  public final g_2 attendance;
  public final g_2 basicPay;
  public final Folder employee;
  public final f_2 todayPayment;
  public final TextInputEditText todayPaymentEditText;
  public final AttendanceAdapter owner;

  @Override
  public final void onCheckedChanged(
      RadioGroup radioGroup, int checkedId) {
    f_2 bonus = this.bonus;
    TextInputLayout bonusLayout = this.bonusLayout;
    f_2 advance = this.advance;
    TextInputLayout advanceLayout = this.advanceLayout;
    RadioGroup radioGroupRight = this.radioGroup;
    g_2 attendance = this.attendance;
    g_2 basicPay = this.basicPay;
    Folder employee = this.employee;
    f_2 todayPayment = this.todayPayment;
    EditText todayPaymentEditText = this.todayPaymentEditText;
    AttendanceAdapter this$0 = this.owner;
    d_2.e(bonus, "$bonus");
    d_2.e(bonusLayout, "$bonusLayout");
    d_2.e(advance, "$advance");
    d_2.e(advanceLayout, "$advanceLayout");
    d_2.e(radioGroupRight, "$radioGroupRight");
    d_2.e(attendance, "$attendance");
    d_2.e(basicPay, "$basicPay");
    d_2.e(todayPayment, "$todayPayment");
    d_2.e(todayPaymentEditText, "$todayPaymentEditText");
    d_2.e(this$0, "this$0");

    /*-----------------------------------------------------------------------------------------------------*/
    //Calculation with different attendances


    EditText bonusEditText = bonusLayout.getEditText();
    // Empty text, a missing EditText or only part of a number such as "." counts as 0, as in the
    // bonus and advance watchers.
    bonus.m = MiscUtilKt.parseFloatOr(String.valueOf(bonusEditText == null ? null : bonusEditText.getText()), 0.0f);
    EditText advanceEditText = advanceLayout.getEditText();
    advance.m = MiscUtilKt.parseFloatOr(String.valueOf(advanceEditText == null ? null : advanceEditText.getText()), 0.0f);

    // Detaching first lets clearCheck reset the other group without firing its listener. It is
    // reattached afterwards.
    radioGroupRight.setOnCheckedChangeListener(null);
    radioGroupRight.clearCheck();
    switch(checkedId)
    {
        case R.id.dlg_ma_halfDay:
        {
          attendance.m = "Half Day";
          Float pay = null;
          if(employee != null){
            Float tmp = employee.getEmployeeBasicPay();
            if(tmp != null)
            {
              // Half day is half the basic pay, e.g. 200 → 100.
              pay = tmp / 2;
            }
         }
         basicPay.m = pay;
         d_2.c(pay);
         // Today's payment = pay + bonus - advance, e.g. 100 + 50 - 30 = 120.
         todayPaymentEditText.setText( "" + (
                                               todayPayment.m
                                               = pay + bonus.m - advance.m));

        }
        break;
        case R.id.dlg_ma_present:
          {
            attendance.m = "Present";
            Float pay = null;
            if(null != employee) {
             pay = employee.getEmployeeBasicPay();
          }
          basicPay.m = pay;
          d_2.c(pay);
          todayPaymentEditText.setText("" + (
                                                            todayPayment.m
                                                            = pay + bonus.m - advance.m));
        }
        break;
        case R.id.dlg_ma_overTime:
          {
            attendance.m = "Over Time";
            //eg: for employee with basic pay = 200,
            //float todayOT = basicPay + (basicPay/2) = 300
            Float pay = null;
            if(null != employee){
              Float tmp = employee.getEmployeeBasicPay();
              if(tmp != null)
              {
                float fullPay = tmp;

                tmp = employee.getEmployeeBasicPay();

                Float t = null;
                if(tmp != null)
                {
                  t = tmp / 2;
                }
                d_2.c(t);
                pay = t + fullPay;
              }
            }
            basicPay.m = pay;
            d_2.c(pay);
            todayPaymentEditText.setText("" + (todayPayment.m = pay + bonus.m - advance.m));
          }
        break;
        default:{
          // Unknown ids compute nothing; only the other group's listener is restored.
          radioGroupRight.setOnCheckedChangeListener(this$0.getRightListener());
        }return;
    }

    // Restores the listener detached before the switch.
    radioGroupRight.setOnCheckedChangeListener(this$0.getRightListener());

    /*-----------------------------------------------------------------------------------------------------*/
  }

  public AttendanceChangeListener(f_2 bonus, TextInputLayout bonusLayout, f_2 advance, TextInputLayout advanceLayout, RadioGroup radioGroup, g_2 attendance,
      g_2 basicPay, Folder employee, f_2 todayPayment,
      TextInputEditText todayPaymentEditText, AttendanceAdapter owner) {
    this.bonus = bonus;
    this.bonusLayout = bonusLayout;
    this.advance = advance;
    this.advanceLayout = advanceLayout;
    this.radioGroup = radioGroup;
    this.attendance = attendance;
    this.basicPay = basicPay;
    this.employee = employee;
    this.todayPayment = todayPayment;
    this.todayPaymentEditText = todayPaymentEditText;
    this.owner = owner;
  }
}
