/*
 * Handles a click by clearing the stored consent status for the fragment's context and then asking
 * a ConsentHelper to request consent information again.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;

import app.ads.ConsentHelper;

import com.google.ads.consent.ConsentInformation;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context;
        ConsentInformation consentInformation;
        ConsentHelper helper = new ConsentHelper(context = fragment.getContext(), null, null);

        consentInformation = ConsentInformation.getInstance(context);
        // Reset runs before the request, so the request starts from a cleared consent status.
        consentInformation.reset();
        helper.requestConsentInfo();
    }

    public ConsentClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
