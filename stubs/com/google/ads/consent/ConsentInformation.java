/*
 * Stand-in for the consent SDK's ConsentInformation, under the member names the app calls. Nothing
 * leaves the machine: it answers from its own state, kept in the app's preferences as the SDK
 * keeps it. The device is outside the EEA unless setDebugGeography places it inside.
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

    /** getInstance */
    public static ConsentInformation d(Context context) {
        return getInstance(context);
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        store.edit().putBoolean("in_eea", debugGeography == DebugGeography.DEBUG_GEOGRAPHY_EEA).apply();
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        store.edit().putString("status", consentStatus.name()).apply();
    }

    public ConsentStatus getConsentStatus() {
        return g().status;
    }

    /** isTestDevice */
    public boolean f() {
        return true;
    }

    /** getHashedDeviceId */
    public String c() {
        return "";
    }

    /** loadConsentData */
    public ConsentData g() {
        ConsentData data = new ConsentData();
        data.inEea = store.getBoolean("in_eea", false);
        data.underAgeOfConsent = store.getBoolean("under_age", false);
        data.status = ConsentStatus.valueOf(store.getString("status", ConsentStatus.UNKNOWN.name()));
        return data;
    }

    /** saveConsentData */
    public void i(ConsentData data) {
        store.edit().putBoolean("in_eea", data.inEea).putBoolean("under_age", data.underAgeOfConsent)
                .putString("status", data.status.name()).apply();
    }

    /** reset: the consent given so far is forgotten. */
    public void h() {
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
            new Handler(Looper.getMainLooper()).post(() -> listener.b(consentInformation.g().status));
        }
    }
}
