package app.dashboard;

import android.content.Intent;
import android.view.View;

import g.l.b.d_2;

import androidx.fragment.app.Fragment;

/**
 * Shares a plain-text invitation with a store link through the system chooser.
 */
public final class ShareAppListener implements View.OnClickListener {
    public final SettingsFragment settingsFragment;

    public ShareAppListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.settingsFragment;
        int classInit = SettingsFragment.CLASS_INIT;
        d_2.e(fragment, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Project Manager");
        intent.putExtra("android.intent.extra.TEXT", g.q.d_2.i("\n                " + g.q.d_2.i(d_2.i("\nEasily manage projects with Project Manager\n\n", "https://play.google.com/store/apps/details?id=com.example.projectmanager\n\n")) + "(This is for Android users only)\n                Thank you\n                "));
        // createChooser shows the app picker every time instead of a saved default, titled "Share
        // via".
        fragment.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
