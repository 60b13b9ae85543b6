/*
 * Opens a dialog for choosing the currency symbol and whether it goes before or after amounts. The
 * click inflates a custom layout, fills the text field and toggle group from the stored
 * preferences, shows the dialog, and then wires the layout's own Save and Cancel buttons. The save
 * listener gets the text layout, the toggle group and the dialog, so it can write the choice back
 * and close the dialog.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import app.util.MiscUtilKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

public final class CurrencySymbolClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View it) {
        // Inflated with no parent because the AlertDialog, not a view group, hosts this view.
        View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dlg_currency_symbol, null);

        Intrinsics.checkNotNullExpressionValue(dialogView, "from(context).inflate(R.layout.dlg_currency_symbol, null)");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());

        builder.setView(dialogView);

        View findViewById = dialogView.findViewById(R.id.dlg_btn_save_currencySymbol);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById(R.id.dlg_btn_save_currencySymbol)");
        Button saveSymbolButton = (Button) findViewById;

        View cancelButtonView = dialogView.findViewById(R.id.dlg_btn_Cancel_currencySymbol);
        Intrinsics.checkNotNullExpressionValue(cancelButtonView, "dialogView.findViewById(R.id.dlg_btn_Cancel_currencySymbol)");
        Button cancelButton = (Button) cancelButtonView;

        View symbolTextLayoutView = dialogView.findViewById(R.id.dlg_currencySymbolLayout);
        Intrinsics.checkNotNullExpressionValue(symbolTextLayoutView, "dialogView.findViewById(R.id.dlg_currencySymbolLayout)");
        TextInputLayout symbolTextLayout = (TextInputLayout) symbolTextLayoutView;

        View symbolTextEditTextView = dialogView.findViewById(R.id.dlg_currencySymbolEditText);
        Intrinsics.checkNotNullExpressionValue(symbolTextEditTextView, "dialogView.findViewById(R.id.dlg_currencySymbolEditText)");
        TextInputEditText symbolTextEditText = (TextInputEditText) symbolTextEditTextView;

        View currencyPositionToggleView = dialogView.findViewById(R.id.dlg_currencyPositionToggleButton);
        Intrinsics.checkNotNullExpressionValue(currencyPositionToggleView, "dialogView.findViewById(R.id.dlg_currencyPositionToggleButton)");
        MaterialButtonToggleGroup currencyPositionToggle = (MaterialButtonToggleGroup) currencyPositionToggleView;

        String str = "\u20b9";
        // Reads the same key the save listener writes, falling back to the same default symbol
        // when nothing is stored yet.
        symbolTextEditText.setText(MiscUtilKt.getString("currency_symbol", str));

        // With no stored choice the toggle starts on before-value, which matches the default of
        // true.
        boolean symbolBefore = MiscUtilKt.getBoolean("symbol_before_value", true);
        int toggleId = R.id.dlg_toggleAfterValue;
        if (symbolBefore) toggleId = R.id.dlg_toggleBeforeValue;

        currencyPositionToggle.check(toggleId);
        AlertDialog alertDialog = builder.create();

        Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
        alertDialog.show();

        // These buttons live inside the custom view rather than being dialog buttons, so they are
        // wired by hand after the dialog is created, and each listener is given that dialog.
        cancelButton.setOnClickListener(new AlertDismissClickListener(alertDialog));
        saveSymbolButton.setOnClickListener(new CurrencySymbolSaveListener(symbolTextLayout, currencyPositionToggle, alertDialog));
    }

    public CurrencySymbolClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
