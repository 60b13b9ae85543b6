/*
 * Stand-in for the consent SDK's ConsentInformation. Nothing leaves the machine: it answers from
 * its own state, kept in the app's preferences as the SDK keeps it. The device is outside the EEA
 * unless setDebugGeography places it inside.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class ConsentInformation {
    private final SharedPreferences store;

    private ConsentInformation(Context context) {
        store = context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        store.edit().putBoolean("in_eea", debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA).apply();
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        store.edit().putString("status", consentStatus.name()).apply();
    }

    public ConsentStatus getConsentStatus() {
        return loadConsentData().status;
    }

    public boolean isTestDevice() {
        return true;
    }

    public String getHashedDeviceId() {
        return "";
    }

    public ConsentData loadConsentData() {
        ConsentData data = new ConsentData();
        data.inEea = store.getBoolean("in_eea", false);
        data.underAgeOfConsent = store.getBoolean("under_age", false);
        data.status = ConsentStatus.valueOf(store.getString("status", ConsentStatus.UNKNOWN.name()));
        return data;
    }

    public void saveConsentData(ConsentData data) {
        store.edit().putBoolean("in_eea", data.inEea).putBoolean("under_age", data.underAgeOfConsent)
                .putString("status", data.status.name()).apply();
    }

    /** The consent given so far is forgotten. */
    public void reset() {
        store.edit().remove("status").remove("under_age").apply();
    }

    /** The update answers with the stored status, after the caller's current work. */
    public static class ConsentInfoUpdateTask {
        private final ConsentInformation consentInformation;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation consentInformation, List<String> publisherIds, ConsentInfoUpdateListener listener) {
            this.consentInformation = consentInformation;
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(consentInformation.loadConsentData().status));
        }
    }
}
