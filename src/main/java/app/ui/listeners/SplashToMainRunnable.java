/*
 * Task that leaves the splash screen: it starts the main activity and then finishes the splash
 * activity, so pressing back from main does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.talretix.projectmanager.ui.MainActivity;
import com.talretix.projectmanager.ui.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashToMainRunnable implements Runnable {
    public final SplashScreenActivity activity;
    public SplashToMainRunnable(SplashScreenActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
