package shared.outline.text.input;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Reads the text typed into a form field.
 */
public final class InputText {
    private InputText() {
    }

    /**
     * The text of the layout's EditText; a layout without one gives "null", which counts as filled.
     */
    public static String textOf(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        return String.valueOf(editText == null ? null : editText.getText());
    }
}
