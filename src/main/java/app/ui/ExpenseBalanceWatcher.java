package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.MiscUtilKt;

import kotlin.jvm.internal.Intrinsics;

import g.l.b.f_2;
import g.l.b.g_2;

/**
 * Recomputes a balance as base plus the amount in amountLayout minus the newly typed amount, and
 * shows it in resultText.
 */
public final class ExpenseBalanceWatcher implements TextWatcher {
    public final f_2 layoutAmount;

    public final TextInputLayout amountLayout;

    public final f_2 typedAmount;

    public final f_2 result;

    public final g_2<Float> baseAmount;

    public final TextInputEditText resultText;

    public ExpenseBalanceWatcher(f_2 layoutAmount, TextInputLayout textInputLayout, f_2 typedAmount, f_2 result, g_2<Float> baseAmount, TextInputEditText textInputEditText) {
        this.layoutAmount = layoutAmount;
        this.amountLayout = textInputLayout;
        this.typedAmount = typedAmount;
        this.result = result;
        this.baseAmount = baseAmount;
        this.resultText = textInputEditText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        f_2 layoutAmountRef = this.layoutAmount;
        EditText editText = this.amountLayout.getEditText();
        // Empty text counts as zero, and so does text that is only part of a number, such as a
        // lone "." or "-".
        layoutAmountRef.m = MiscUtilKt.parseFloatOr(String.valueOf(editText == null ? null : editText.getText()), 0.0f);
        this.typedAmount.m = MiscUtilKt.parseFloatOr(editable.toString(), 0.0f);
        f_2 resultRef = this.result;
        g_2<Float> baseRef = this.baseAmount;
        // baseAmount must be set before typing starts, or this throws.
        Intrinsics.checkNotNull(baseRef.m);
        // Example: base 100, layout amount 30 and typed 50 give 80.0.
        resultRef.m = Float.valueOf((baseRef.m.floatValue() + this.layoutAmount.m) - this.typedAmount.m);
        // The value is shown through String.valueOf, so whole values keep a trailing ".0".
        this.resultText.setText(String.valueOf(this.result.m));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
