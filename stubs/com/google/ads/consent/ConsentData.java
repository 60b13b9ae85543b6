/* Stand-in for the consent SDK's ConsentData. */
package com.google.ads.consent;

public class ConsentData {
    boolean inEea;
    boolean underAgeOfConsent;
    ConsentStatus status = ConsentStatus.UNKNOWN;

    /**
     * Unknown location counts as outside here.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        return inEea;
    }

    public void tagForUnderAgeOfConsent(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }
}
