/*
 * Saves the currency symbol typed in the dialog and the chosen symbol position into shared
 * preferences, then dismisses the dialog.
 */
package app.dashboard;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.util.MiscUtilKt;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

public final class CurrencySymbolSaveListener implements View.OnClickListener {

    public final TextInputLayout symbolTextLayout;
    public final MaterialButtonToggleGroup currencyPositionToggle;
    public final AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(symbolTextLayout, "$symbolTextLayout");
        Intrinsics.checkNotNullParameter(currencyPositionToggle, "$currencyPositionToggle");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        EditText editText = symbolTextLayout.getEditText();
        Intrinsics.checkNotNull(editText);
        String symbol = editText.getText().toString();
        // An empty field falls back to the same default symbol the dialog fills in; text of only
        // spaces is not empty and is stored as typed.
        if (Intrinsics.areEqual(symbol, "")) {
            symbol = "\u20b9";
        }

        SharedPreferences.Editor editor = MiscUtilKt.getPrefs().edit();
        editor.putString("currency_symbol", symbol);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        String key = "symbol_before_value";
        // True only when the before-value button is checked; if no button is checked, the group
        // reports View.NO_ID and the symbol is stored as coming after the value.
        boolean value = currencyPositionToggle.getCheckedButtonId() == R.id.dlg_toggleBeforeValue;
        MiscUtilKt.putBoolean(key, value);
        alertDialog.dismiss();
    }

    public CurrencySymbolSaveListener(TextInputLayout symbolTextLayout, MaterialButtonToggleGroup currencyPositionToggle, AlertDialog alertDialog) {
        this.symbolTextLayout = symbolTextLayout;
        this.currencyPositionToggle = currencyPositionToggle;
        this.alertDialog = alertDialog;
    }
}
