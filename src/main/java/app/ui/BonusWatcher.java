/*
 * Recomputes the payment shown in the dialog when the bonus field changes. The advance is reread
 * from its field, the new bonus is parsed and stored, and basic pay plus bonus minus advance is
 * written to the payment field. Only the field text changes; this class keeps no payment holder.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.MiscUtilKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BonusWatcher implements TextWatcher {
    public final Ref.FloatRef advance;
    public final Ref.FloatRef bonus;
    public final TextInputLayout advanceLayout;
    public final TextInputEditText todayPaymentEditText;
    public final Ref.ObjectRef<Float> basicPay;


    public BonusWatcher(Ref.FloatRef advance, TextInputLayout  advanceLayout, Ref.FloatRef bonus, Ref.ObjectRef<Float> basicPay, TextInputEditText todayPaymentEditText) {
        this.advance = advance;
        this.advanceLayout = advanceLayout;
        this.bonus = bonus;
        this.basicPay = basicPay;
        this.todayPaymentEditText = todayPaymentEditText;
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged( Editable s) {

        EditText editText = advanceLayout.getEditText();
        float f = 0.0f;
        // Advance is reread from its field, empty or partial such as "." as 0; so is the bonus.
        advance.element = MiscUtilKt.parseFloatOr(String.valueOf(editText != null ? editText.getText() : null), 0.0f);
        if (!Intrinsics.areEqual(String.valueOf(s), "")) {
            f = MiscUtilKt.parseFloatOr(String.valueOf(s), 0.0f);
        }
        Float payment = null;
        bonus.element = f;
        Float basicPayValue = basicPay.element;
        // Example: basic pay 500, bonus 30 and advance 100 give 430.0. With no basic pay set,
        // payment stays null and the field shows the text "null".
        if (basicPayValue != null) {
           float floatValue = basicPayValue.floatValue() + bonus.element;
            payment = Float.valueOf(floatValue - advance.element);
        }
        todayPaymentEditText.setText(String.valueOf(payment));
    }
}
