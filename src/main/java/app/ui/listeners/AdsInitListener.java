package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.talretix.projectmanager.ui.MainActivity;

/**
 * Shared ads initialization callback. The status is not inspected, and completion has no effect
 * here.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final static AdsInitListener INSTANCE = new AdsInitListener();
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int mainFlag = MainActivity.MAIN_FLAG;
    }
}
