package app.dashboard;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

import c.b.c.g_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for confirmation before clearing all data. Only "Yes" runs ConfirmClickListener for this
 * fragment, and "No" gets the shared cancel listener.
 */
public final class ClearAllDataClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View it) {
        final SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        g_2.a builder = null;
        Context context = fragment.i();
        // Without a context, no builder is made, so no dialog is shown and the click does nothing.
        if (context != null) {
            builder = new g_2.a(context);
        }

        if (builder != null) {
            AlertController.b_2 params = builder.a;
            params.f = "Are You sure you want to Clear All Data?\nData can't be restored once deleted.";
            ConfirmClickListener confirmListener = new ConfirmClickListener(fragment);
            params.g = "Yes";
            params.h = confirmListener;
            CancelDialogListener cancelListener = CancelDialogListener.instance;
            params.i = "No";
            params.j = cancelListener;
        }

        if (builder != null) {
            builder.b();
        }

    }

    public ClearAllDataClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
