/*
 * Opens the app's store listing when the review row is clicked. It first tries a market: URI built
 * from the package name, and it falls back to a web store page if no activity can handle that
 * scheme.
 */
package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;

public final class RateAppListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public RateAppListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // Logged at error level on every click, before any intent is tried.
        Log.e("In App Review", "In App review request unsuccessful");
        Context context = Realm.getApplicationContext();
        // Realm.getApplicationContext is null if Realm was never initialised; packageName is then
        // null, and stringPlus turns it into the text null inside the URI.
        String packageName = context == null ? null : context.getPackageName();
        Uri parse = Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"market://details?id=$packageName\")");
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        // NO_HISTORY keeps the store screen off the back stack; NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it as a separate task in the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            settingsFragment.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", packageName))));
        }
    }
}
