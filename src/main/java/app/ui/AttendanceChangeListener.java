/*
 * Recomputes a day's pay when an attendance radio button is picked. It rereads the bonus and
 * advance fields, takes a basic pay for half day, present or over time from the employee's basic
 * pay, and writes basic pay plus bonus minus advance into the shared holders and the today's
 * payment field. The Ref holders are the ones passed to the constructor, so whoever passed them
 * sees each new value. On every call the separate right-hand radio group is unchecked, with its
 * listener detached while it is cleared and then set back to the owner's right listener.
 */
package app.ui;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.Folder;
import app.util.MiscUtilKt;

public final class AttendanceChangeListener implements RadioGroup.OnCheckedChangeListener {
  public final Ref.FloatRef bonus;
  public final TextInputLayout bonusLayout;
  public final Ref.FloatRef advance;
  public final TextInputLayout advanceLayout;
  public final RadioGroup radioGroup;
  /**
   * Receives the attendance label as a String: "Half Day", "Present" or "Over Time".
   */
  public final Ref.ObjectRef attendance;
  /**
   * Receives the Float basic pay for the chosen attendance, before bonus and advance are applied.
   */
  public final Ref.ObjectRef basicPay;
  public final Folder employee;
  public final Ref.FloatRef todayPayment;
  public final TextInputEditText todayPaymentEditText;
  public final AttendanceAdapter owner;

  @Override
  public final void onCheckedChanged(
      RadioGroup radioGroup, int checkedId) {
    // The stored group, not the parameter, is the one that gets cleared; the parameter is the
    // group that fired and is not read.
    RadioGroup radioGroupRight = this.radioGroup;
    Intrinsics.checkNotNullParameter(bonus, "$bonus");
    Intrinsics.checkNotNullParameter(bonusLayout, "$bonusLayout");
    Intrinsics.checkNotNullParameter(advance, "$advance");
    Intrinsics.checkNotNullParameter(advanceLayout, "$advanceLayout");
    Intrinsics.checkNotNullParameter(radioGroupRight, "$radioGroupRight");
    Intrinsics.checkNotNullParameter(attendance, "$attendance");
    Intrinsics.checkNotNullParameter(basicPay, "$basicPay");
    Intrinsics.checkNotNullParameter(todayPayment, "$todayPayment");
    Intrinsics.checkNotNullParameter(todayPaymentEditText, "$todayPaymentEditText");
    Intrinsics.checkNotNullParameter(owner, "this$0");

    /*-----------------------------------------------------------------------------------------------------*/
    //Calculation with different attendances


    EditText bonusEditText = bonusLayout.getEditText();
    // Empty text, a missing EditText or only part of a number such as "." counts as 0, as in the
    // bonus and advance watchers.
    bonus.element = MiscUtilKt.parseFloatOr(String.valueOf(bonusEditText == null ? null : bonusEditText.getText()), 0.0f);
    EditText advanceEditText = advanceLayout.getEditText();
    advance.element = MiscUtilKt.parseFloatOr(String.valueOf(advanceEditText == null ? null : advanceEditText.getText()), 0.0f);

    // Detaching first means clearCheck fires no callback on the right group; every path below,
    // including unknown ids, puts the owner's right listener back.
    radioGroupRight.setOnCheckedChangeListener(null);
    radioGroupRight.clearCheck();
    // Worked example, with basic pay 200, bonus 50 and advance 30: half day gives 100 + 50 - 30 =
    // 120, present gives 200 + 50 - 30 = 220, and over time gives 300 + 50 - 30 = 320.
    switch(checkedId)
    {
        case R.id.dlg_ma_halfDay:
        {
          attendance.element = "Half Day";
          Float pay = null;
          if(employee != null){
            Float tmp = employee.getEmployeeBasicPay();
            if(tmp != null)
            {
              pay = tmp / 2;
            }
         }
         basicPay.element = pay;
         // With no employee or no basic pay this throws a NullPointerException; basicPay already
         // holds null by then, and the payment field is not touched.
         Intrinsics.checkNotNull(pay);
         // The assignment inside the concatenation stores the total in todayPayment and shows that
         // same value, printed as a float, for example "120.0".
         todayPaymentEditText.setText( "" + (
                                               todayPayment.element
                                               = pay + bonus.element - advance.element));

        }
        break;
        case R.id.dlg_ma_present:
          {
            attendance.element = "Present";
            Float pay = null;
            if(null != employee) {
             pay = employee.getEmployeeBasicPay();
          }
          basicPay.element = pay;
          Intrinsics.checkNotNull(pay);
          todayPaymentEditText.setText("" + (
                                                            todayPayment.element
                                                            = pay + bonus.element - advance.element));
        }
        break;
        case R.id.dlg_ma_overTime:
          {
            attendance.element = "Over Time";
            //eg: for employee with basic pay = 200,
            //float todayOT = basicPay + (basicPay/2) = 300
            Float pay = null;
            if(null != employee){
              Float tmp = employee.getEmployeeBasicPay();
              if(tmp != null)
              {
                float fullPay = tmp;

                // Basic pay is read again for the half that is added to the full pay, so over time
                // is 1.5 times basic pay.
                tmp = employee.getEmployeeBasicPay();

                Float t = null;
                if(tmp != null)
                {
                  t = tmp / 2;
                }
                Intrinsics.checkNotNull(t);
                pay = t + fullPay;
              }
            }
            basicPay.element = pay;
            Intrinsics.checkNotNull(pay);
            todayPaymentEditText.setText("" + (todayPayment.element = pay + bonus.element - advance.element));
          }
        break;
        // Any other id leaves every holder and field unchanged and returns once the right listener
        // is back.
        default:{
          radioGroupRight.setOnCheckedChangeListener(owner.getRightListener());
        }return;
    }

    radioGroupRight.setOnCheckedChangeListener(owner.getRightListener());

    /*-----------------------------------------------------------------------------------------------------*/
  }

  public AttendanceChangeListener(Ref.FloatRef bonus, TextInputLayout bonusLayout, Ref.FloatRef advance, TextInputLayout advanceLayout, RadioGroup radioGroup, Ref.ObjectRef attendance,
      Ref.ObjectRef basicPay, Folder employee, Ref.FloatRef todayPayment,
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
