/*
 * Reacts to consent form events. Once the form has loaded it is shown, and when it closes the
 * chosen status is passed to ConsentHelper.applyConsentToAds, which builds and loads an ad
 * request.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class ConsentFormHandler extends ConsentFormListener {

    public final ConsentHelper helper;
    public ConsentFormHandler(ConsentHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onConsentFormOpened() {
        Log.d("GDPR Helper", "Consent opened");
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Log.d("GDPR Helper", "Consent closed");
        // Only PERSONALIZED gives a personalized request; any other closing status gets
        // non-personalized ads.
        ConsentHelper.applyConsentToAds(helper, consentStatus.equals(ConsentStatus.PERSONALIZED), helper.context);
        if (userPrefersAdFree) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.app.pro"));
            helper.context.startActivity(intent);
        }
    }

    @Override
    public void onConsentFormError(String errorDescription) {
    }

    @Override
    public void onConsentFormLoaded() {
        Log.d("GDPR Helper", "Consent Loaded");
        // Any exception from show() is logged here rather than passed out of this callback.
        try {
            helper.consentForm.show();
        } catch (Exception e) {
            Log.d("GDPR Helper", "Error when showing form " + e);
        }
    }
}
