/* Stand-in for the consent SDK's DebugGeography: where the stand-in places the device. */
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
