/*
 * Stand-in for the consent SDK's ConsentForm, under the member names the app calls. It shows no
 * page: once shown it closes with the status stored in ConsentInformation.
 */
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    /** load */
    public void g() {
        if (builder.listener != null) {
            builder.listener.c();
        }
    }

    /** show */
    public void h() {
        if (builder.listener != null) {
            builder.listener.d();
            builder.listener.a(ConsentInformation.getInstance(builder.context).getConsentStatus(), false);
        }
    }

    public static class Builder {
        final Context context;
        ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        /** withListener */
        public Builder g(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** withPersonalizedAdsOption */
        public Builder h() {
            return this;
        }

        /** withNonPersonalizedAdsOption */
        public Builder i() {
            return this;
        }
    }
}
