/*
 * Stand-in for the consent SDK's ConsentForm. It shows no page: once shown it closes with the status stored in ConsentInformation.
 */
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    /**
     * Reports loaded at once, on the calling thread, where the library loads the form page first.
     */
    public void load() {
        if (builder.listener != null) {
            builder.listener.onConsentFormLoaded();
        }
    }

    public void show() {
        if (builder.listener != null) {
            builder.listener.onConsentFormOpened();
            builder.listener.onConsentFormClosed(ConsentInformation.getInstance(builder.context).getConsentStatus(), false);
        }
    }

    public static class Builder {
        final Context context;
        ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }
    }
}
