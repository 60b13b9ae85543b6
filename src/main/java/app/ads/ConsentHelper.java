/*
 * Decides how ads are requested under EU consent rules, then loads them. requestConsentInfo starts
 * a consent lookup, and its listener takes one of three paths: it applies personalized ads at once
 * outside the EEA, it opens a form whose ConsentFormHandler later applies the user's choice, or it
 * applies the stored status. Each decided consent reaches the static applyConsentToAds, which
 * builds the AdRequest and loads a banner or an interstitial, depending on which fields the
 * constructor set.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentData;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import app.util.MiscUtilKt;

public class ConsentHelper {

    public final Context context;
    /**
     * This is set in the UNKNOWN consent case before load(), and ConsentFormHandler shows it once
     * loading finishes.
     */
    public ConsentForm consentForm;

    public final AdView adView;
    public String adUnitId;

    public InterstitialAd interstitialAd;

    /**
     * Banner setup: the interstitial argument is not kept and interstitialAd starts null, so with
     * a non-null adView applyConsentToAds takes the banner branch.
     */
    public ConsentHelper(Context context, AdView adView, InterstitialAd interstitialAd) {
        this.context = context;
        this.adView = adView;
        this.interstitialAd = null;
    }

    /**
     * Interstitial setup: adView is set to null whatever the argument, so with a non-null adUnitId
     * applyConsentToAds loads an interstitial for that unit.
     */
    public ConsentHelper(Context context, AdView adView, InterstitialAd interstitialAd, String adUnitId) {
        this.context = context;
        this.adView = null;
        this.interstitialAd = null;
        this.adUnitId = adUnitId;
    }

    public void requestConsentInfo() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-0000000000000000"};
        ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("GDPR Helper", "Consent status is " + consentStatus.toString());
                // A location in the EEA, or an unknown one, is stored as true and falls through to
                // the consent switch; otherwise the flag is stored as false and personalized ads
                // are applied at once.
                if (ConsentInformation.getInstance(context).loadConsentData().isRequestLocationInEeaOrUnknown()) {
                    MiscUtilKt.putBoolean("LocationInEea", true);
                } else {
                    MiscUtilKt.putBoolean("LocationInEea", false);
                    Log.d("GDPR Helper", "Not in EU, displaying normal ads");
                    ConsentInformation consentInformation = ConsentInformation.getInstance(context);
                    // Locking the instance makes the load, change and save of consent data one
                    // step against other code that locks it.
                    synchronized (consentInformation) {
                        ConsentData consentData = consentInformation.loadConsentData();
                        consentData.tagForUnderAgeOfConsent(false);
                        consentInformation.saveConsentData(consentData);
                    }
                    applyConsentToAds(ConsentHelper.this, true, context);
                    return;
                }
                switch (consentStatus) {
                    case UNKNOWN:
                        Log.d("GDPR Helper", "CASE UNKNOWN");
                        Context formContext = ConsentHelper.this.context;
                        Log.d("GDPR Helper", "Privacy url");
                        // If the URL fails to parse, the stack trace is printed and the builder
                        // gets null.
                        URL privacyUrl = null;
                        try {
                            privacyUrl = new URL("https://privacy.example/projectManager/");
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        ConsentForm.Builder builder = new ConsentForm.Builder(formContext, privacyUrl);
                        builder.withListener(new ConsentFormHandler(ConsentHelper.this));
                        builder.withPersonalizedAdsOption();
                        builder.withNonPersonalizedAdsOption();
                        // After load(), ConsentFormHandler shows the form in onConsentFormLoaded
                        // and applies the user's choice when it closes.
                        consentForm = new ConsentForm(builder, null);
                        consentForm.load();
                        break;
                    case NON_PERSONALIZED:
                        Log.d("GDPR Helper", "CASE NON-PERSONALIZED");
                        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
                        synchronized (consentInformation) {
                            ConsentData consentData = consentInformation.loadConsentData();
                            // Non-personalized consent is saved with the under-age-of-consent tag
                            // set, whereas the non-EEA path clears it.
                            consentData.tagForUnderAgeOfConsent(true);
                            consentInformation.saveConsentData(consentData);
                        }
                        applyConsentToAds(ConsentHelper.this, false, context);
                        break;
                    case PERSONALIZED:
                        Log.d("GDPR Helper", "CASE PERSONALIZED");
                        applyConsentToAds(ConsentHelper.this, true, context);
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDesc) {
            }
        };
        String debugMessage;
        // This only logs a hint; the update below runs the same way on test devices and on other
        // devices.
        if (consentInformation.isTestDevice()) {
            debugMessage = "This request is sent from a test device.";
        } else {
            String testDeviceId = consentInformation.getHashedDeviceId();
            debugMessage = "Use ConsentInformation.getInstance(context).addTestDevice(\""
                    + testDeviceId + "\") to get test ads on this device.";
        }
        Log.i("ConsentInformation", debugMessage);

        new ConsentInformation.ConsentInfoUpdateTask(
                "https://adservice.google.com/getconfig/pubvendors",
                consentInformation,
                Arrays.asList(publisherIds),
                consentInfoUpdateListener).execute();
    }

    /**
     * Builds one AdRequest from isPersonalized and loads it into whichever ad the helper was set
     * up for.
     */
    public static void applyConsentToAds(ConsentHelper helper, boolean isPersonalized, Context context) {
        AdRequest adRequest = null;
        if (isPersonalized) {
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder.build();
            Log.d("GDPR Helper", "Personalized");
        } else {
            Log.d("GDPR Helper", "Not Personalized");
            // "npa" = "1" asks AdMob for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        }


        // A helper from the four-argument constructor has a null adView, so with a unit id it
        // loads an interstitial whose result goes to InterstitialLoader. A helper from the
        // three-argument constructor with a view loads the banner. A helper with neither gets no
        // ad.
        if (helper.adView == null && helper.adUnitId != null) {
            InterstitialAd.load(context, helper.adUnitId, adRequest, new InterstitialLoader(helper));
            Log.d("GDPR Helper","adview = null, so interstitial ad");
        } else if (helper.interstitialAd == null && helper.adView != null) {
            helper.adView.loadAd(adRequest);
            Log.d("GDPR Helper", "interstitial ad = null, so adview ad");
            // The listener is attached after loadAd is called; BannerAdListener then shows or
            // hides adView depending on the outcome.
            helper.adView.setAdListener(new BannerAdListener(helper));
        } else {
            Log.d("GDPR Helper", "Show only the consent form");
        }
    }
}
