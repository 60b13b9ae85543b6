/*
 * Handles a click on a confirmation dialog by running ClearAllTablesTransaction.INSTANCE as one
 * transaction on the owning SettingsFragment's Realm, then calling MainActivity.createSettings on
 * that same Realm.
 */
package app.dashboard;

import android.content.DialogInterface;

import com.talretix.projectmanager.ui.MainActivity;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Realm realmObject = owner.realm;

        // The fragment's realm must be set before any click; otherwise the click fails with an
        // uninitialized-property exception.
        if(realmObject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            throw null;
        }
        realmObject.executeTransaction(ClearAllTablesTransaction.INSTANCE);
        // Runs only after the transaction has finished, on the same Realm instance.
        MainActivity.createSettings(realmObject);
    }

    public ConfirmClickListener(SettingsFragment Unit) {
        owner = Unit;
    }
}
