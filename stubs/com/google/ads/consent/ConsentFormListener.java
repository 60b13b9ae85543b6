/* Stand-in for the consent SDK's ConsentFormListener, under the member names the app calls. */
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** onConsentFormClosed */
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    /** onConsentFormError */
    public void b(String reason) {
    }

    /** onConsentFormLoaded */
    public void c() {
    }

    /** onConsentFormOpened */
    public void d() {
    }
}
