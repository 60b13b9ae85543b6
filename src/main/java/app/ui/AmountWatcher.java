/*
 * Recomputes a derived amount on every edit of the watched text. The value in the layout's own
 * EditText and the newly typed value are parsed into the shared float references, and the result
 * field is set to base plus typed minus layout amount. Because the three amounts live in Ref
 * holders passed in by the constructor caller, that caller can read the latest parsed values after
 * each change.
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

public final class AmountWatcher implements TextWatcher {
    /**
     * Written on every change with the parsed layout text. The caller holding the same Ref sees
     * the new value.
     */
    public final Ref.FloatRef layoutAmount;

    public final TextInputLayout amountLayout;

    public final Ref.FloatRef typedAmount;

    public final Ref.ObjectRef<Float> baseAmount;

    public final TextInputEditText resultText;

    public AmountWatcher(Ref.FloatRef layoutAmount, TextInputLayout textInputLayout, Ref.FloatRef typedAmount, Ref.ObjectRef<Float> baseAmount, TextInputEditText textInputEditText) {
        this.layoutAmount = layoutAmount;
        this.amountLayout = textInputLayout;
        this.typedAmount = typedAmount;
        this.baseAmount = baseAmount;
        this.resultText = textInputEditText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        float layoutValue;
        // getEditText can return null, so both reads of the layout text guard for it before
        // calling getText.
        EditText editText = this.amountLayout.getEditText();
        // Blank layout text and blank typed text both count as zero, and so does text that is
        // only part of a number, such as a lone ".".
        boolean isEmpty = Intrinsics.areEqual(String.valueOf(editText == null ? null : editText.getText()), "");
        float zero = 0.0f;
        if (isEmpty) {
            layoutValue = 0.0f;
        } else {
            EditText editText2 = this.amountLayout.getEditText();
            layoutValue = MiscUtilKt.parseFloatOr(String.valueOf(editText2 == null ? null : editText2.getText()), zero);
        }
        layoutAmount.element = layoutValue;
        // Parses the Editable handed to the callback, with 0.0f as the second argument of
        // parseFloatOr.
        this.typedAmount.element = MiscUtilKt.parseFloatOr(String.valueOf(editable), zero);
        // baseAmount is a nullable Float. When it is null the result is null, and String.valueOf
        // then puts the text "null" in the result field.
        Float base = this.baseAmount.element;
        // Example: base 100, typed 30 and layout 20 give 100 + 30 - 20 = 110.
        Float valueOf = base == null ? null : Float.valueOf((base.floatValue() + this.typedAmount.element) - this.layoutAmount.element);
        // String.valueOf on a Float gives its Float.toString form, so 110 appears as "110.0".
        this.resultText.setText(String.valueOf(valueOf));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
