/* Stand-in for the consent SDK's ConsentInfoUpdateListener, under the member names the app calls. */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    /** onConsentInfoUpdated */
    void b(ConsentStatus consentStatus);

    /** onFailedToUpdateConsentInfo */
    void a(String reason);
}
