/* Stand-in for the consent SDK's ConsentData, under the member names the app calls. */
package com.google.ads.consent;

public class ConsentData {
    boolean inEea;
    boolean underAgeOfConsent;
    ConsentStatus status = ConsentStatus.UNKNOWN;

    /** isRequestLocationInEeaOrUnknown */
    public boolean g() {
        return inEea;
    }

    /** tagForUnderAgeOfConsent */
    public void q(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }
}
