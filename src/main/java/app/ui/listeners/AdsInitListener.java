/*
 * A single shared callback for ads SDK initialization that ignores the reported status; INSTANCE
 * lets callers reuse one object instead of allocating a new one each time.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final static AdsInitListener INSTANCE = new AdsInitListener();
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
