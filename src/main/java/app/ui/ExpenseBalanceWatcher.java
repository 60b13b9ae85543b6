/*
 * Recomputes a balance on every edit. The amount in the layout's EditText and the edited text are
 * parsed into shared float references. The result, base plus layout amount minus typed amount, is
 * stored in a shared Float Ref and shown in the result field. All values sit in Ref holders from
 * the constructor caller, so the caller can read the latest result after each change.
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

public final class ExpenseBalanceWatcher implements TextWatcher {
    public final Ref.FloatRef layoutAmount;

    public final TextInputLayout amountLayout;

    public final Ref.FloatRef typedAmount;

    public final Ref.FloatRef result;

    public final Ref.ObjectRef<Float> baseAmount;

    public final TextInputEditText resultText;

    public ExpenseBalanceWatcher(Ref.FloatRef layoutAmount, TextInputLayout textInputLayout, Ref.FloatRef typedAmount, Ref.FloatRef result, Ref.ObjectRef<Float> baseAmount, TextInputEditText textInputEditText) {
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
        EditText editText = this.amountLayout.getEditText();
        // Empty text counts as zero, and so does text that is only part of a number, such as a
        // lone "." or "-".
        layoutAmount.element = MiscUtilKt.parseFloatOr(String.valueOf(editText == null ? null : editText.getText()), 0.0f);
        // The edited text uses the same 0.0f fallback argument as the layout text.
        this.typedAmount.element = MiscUtilKt.parseFloatOr(editable.toString(), 0.0f);
        // baseAmount must be set before the first edit. A null base makes this check throw instead
        // of producing a result.
        Intrinsics.checkNotNull(baseAmount.element);
        // Example: base 500, layout amount 200 and typed 50 give 500 + 200 - 50 = 650.
        result.element = Float.valueOf((baseAmount.element.floatValue() + this.layoutAmount.element) - this.typedAmount.element);
        // The Float is shown in its Float.toString form, so 650 appears as "650.0".
        this.resultText.setText(String.valueOf(this.result.element));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
