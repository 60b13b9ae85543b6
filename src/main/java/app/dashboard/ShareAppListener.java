/*
 * Sends a plain-text share message about the app through the system chooser, started from the
 * settings fragment.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShareAppListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ShareAppListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intent intent = new Intent(Intent.ACTION_SEND);
        // text/plain limits the chooser to apps that accept plain text for ACTION_SEND.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Project Manager");
        // Each trimIndent removes the blank first and last lines of its string and strips only the
        // indent shared by all of its non-blank lines. The message is a tagline, a store link, a
        // note that the app is for Android only, and a thank-you line.
        intent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n                " + StringsKt.trimIndent(Intrinsics.stringPlus("\nEasily manage projects with Project Manager\n\n", "https://play.google.com/store/apps/details?id=com.example.projectmanager\n\n")) + "(This is for Android users only)\n                Thank you\n                "));
        // createChooser shows the app picker on every share instead of reusing a default app.
        settingsFragment.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
