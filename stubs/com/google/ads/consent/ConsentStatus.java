/* Stand-in for the consent SDK's ConsentStatus, in the SDK's order. */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
