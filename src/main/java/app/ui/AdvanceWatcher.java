/*
 * Keeps the dialog's payment field in step with the advance field. On each edit it rereads the
 * bonus field, parses the new advance text, and writes basic pay plus bonus minus advance into
 * both the todayPayment holder and the payment field. The bonus, advance, todayPayment and
 * basicPay Ref holders are written or read here, so other code given the same holders sees the
 * updated values.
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

public final class AdvanceWatcher implements TextWatcher {
    public final TextInputEditText    todayPaymentEditText;
    public final Ref.FloatRef advance;
    public final Ref.FloatRef bonus;
    public final Ref.FloatRef todayPayment;
    public final TextInputLayout  bonusLayout;
    public final Ref.ObjectRef<Float> basicPay;


    public AdvanceWatcher(Ref.FloatRef bonus, TextInputLayout  bonusLayout, Ref.FloatRef advance, Ref.FloatRef  todayPayment, Ref.ObjectRef<Float> basicPay, TextInputEditText todayPaymentEditText) {
        this.bonus = bonus;
        this.bonusLayout = bonusLayout;
        this.advance = advance;
        this.todayPayment = todayPayment;
        this.basicPay = basicPay;
        this.todayPaymentEditText = todayPaymentEditText;
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged( Editable s) {

        Intrinsics.checkNotNullParameter(s, "s");
        EditText editText = bonusLayout.getEditText();
        float f = 0.0f;
        // Bonus is reread from its field, empty or partial such as "." as 0, so the current bonus
        // text counts even if its own watcher saw other text.
        bonus.element = MiscUtilKt.parseFloatOr(String.valueOf(editText != null ? editText.getText() : null), 0.0f);
        // An empty or partial advance counts as 0.
        if (!Intrinsics.areEqual(s.toString(), "")) {
            f = MiscUtilKt.parseFloatOr(s.toString(), 0.0f);
        }
        advance.element = f;
        Float payment = null;

        // Basic pay must be set before the advance is edited. When it is null, payment stays null
        // and the check below throws.
        Float basicPayValue = basicPay.element;
        if (basicPayValue != null) {
            // Example: basic pay 500, bonus 50 and advance 120 give 500 + 50 - 120 = 430, shown as
            // "430.0".
            payment = Float.valueOf((basicPayValue.floatValue() + bonus.element) - advance.element);
        }
        Intrinsics.checkNotNull(payment);
        todayPayment.element = payment.floatValue();
        todayPaymentEditText.setText(String.valueOf(todayPayment.element));
    }
}
