/*
 * Drives the settings tab of the main screen: the currency dialog, the expense-category dialog,
 * share, rate, clearing all data and the ad-consent reset. A second tab() call made after a
 * preference is written with MiscUtilKt.putBoolean gives a screen that has read that preference.
 * Saved values are checked through MiscUtilKt getters and Realm counts, toasts through
 * ShadowToast, and consent steps through messages logged under the tag GDPR Helper. The getter
 * defaults passed in ("?", or the opposite boolean) differ from the expected values, so a key that
 * was never written fails the check.
 */
package app.dashboard;

import static app.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditEmployee;
import com.talretix.projectmanager.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.model.Document;
import app.model.Folder;
import app.model.Note;
import app.model.Project;
import app.model.Session;
import app.model.Tag;
import app.util.MiscUtilKt;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void tabShowsSymbolVersionAndResetConsentOnlyInTheEea() {
        MainActivity main = tab(R.id.nav_settings);
        assertEquals("₹", ((TextView) main.findViewById(R.id.fms_currencySymbol)).getText().toString());
        assertEquals("2.0.2d", ((TextView) main.findViewById(R.id.fms_tv_version)).getText().toString());
        // By default the location is not in the EEA, so the reset-consent row and its divider are
        // GONE.
        assertEquals(View.GONE, main.findViewById(R.id.fms_cl_resetConsent).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fms_resetConsent_divider).getVisibility());
        // Setting LocationInEea to true makes both views VISIBLE on the screen opened next.
        MiscUtilKt.putBoolean("LocationInEea", true);
        MainActivity inEea = tab(R.id.nav_settings);
        assertEquals(View.VISIBLE, inEea.findViewById(R.id.fms_cl_resetConsent).getVisibility());
        assertEquals(View.VISIBLE, inEea.findViewById(R.id.fms_resetConsent_divider).getVisibility());
    }

    @Test
    public void currencySymbolAndPositionAreSavedAndUsedByAmountFields() {
        MainActivity main = tab(R.id.nav_settings);
        // The currency dialog takes a symbol and a position; choosing "after value" saves
        // symbol_before_value as false.
        main.findViewById(R.id.fms_cl_chooseCurrency).performClick();
        ((TextView) dialogView().findViewById(R.id.dlg_currencySymbolEditText)).setText("$");
        ((MaterialButtonToggleGroup) dialogView().findViewById(R.id.dlg_currencyPositionToggleButton)).check(R.id.dlg_toggleAfterValue);
        dialogView().findViewById(R.id.dlg_btn_save_currencySymbol).performClick();
        // Saving closes the dialog.
        assertFalse(latestDialog().isShowing());
        assertEquals("$", MiscUtilKt.getString("currency_symbol", "?"));
        assertFalse(MiscUtilKt.getBoolean("symbol_before_value", true));
        AddEditEmployee editor = Robolectric.buildActivity(AddEditEmployee.class).setup().get();
        // An employee editor opened afterwards shows the symbol after the basic pay, as the
        // field's suffix, because the chosen position is "after".
        assertEquals("$", String.valueOf(editor.getBasicPayLayout().getSuffixText()));

        // A blank symbol is saved as the default one.
        main.findViewById(R.id.fms_cl_chooseCurrency).performClick();
        ((TextView) dialogView().findViewById(R.id.dlg_currencySymbolEditText)).setText("");
        dialogView().findViewById(R.id.dlg_btn_save_currencySymbol).performClick();
        // The "?" default shows that the key was written, and written as the default symbol.
        assertEquals("₹", MiscUtilKt.getString("currency_symbol", "?"));
    }

    @Test
    public void categoriesAreAddedRemovedAndSavedUnderTheSameRecord() {
        MainActivity main = tab(R.id.nav_settings);
        // The single Tag record holds the category list. Its id is kept to show that saving
        // updates this record in place.
        Tag before = Realm.getDefaultInstance().where(Tag.class).findFirst();
        main.findViewById(R.id.fms_cl_manageExpenseCategory).performClick();
        ChipGroup chips = dialogView().findViewById(R.id.dlg_manageExpenseCategoryChipGroup);
        // A fresh dialog starts with the one chip Other.
        assertEquals(1, chips.getChildCount());
        // Surrounding spaces are trimmed, so "  Food " becomes the chip Food at index 1.
        addCategory("  Food ");
        addCategory("Fuel");
        assertEquals(3, chips.getChildCount());
        assertEquals("Food", ((Chip) chips.getChildAt(1)).getText().toString());
        // Removing a newly added chip works.
        ((Chip) chips.getChildAt(2)).performCloseIconClick();
        dialogView().findViewById(R.id.dlg_btn_save_manageCategory).performClick();
        // After Fuel is removed, saving leaves one Tag with the same ObjectId and the categories
        // in chip order: Other, Food.
        assertEquals(1, count(Tag.class));
        Tag after = Realm.getDefaultInstance().where(Tag.class).findFirst();
        assertEquals(before.getObjectId(), after.getObjectId());
        assertEquals(java.util.Arrays.asList("Other", "Food"), after.getExpenseCategories());
    }

    @Test
    public void categoryErrorsKeepTheChipsAsTheyWere() {
        MainActivity main = tab(R.id.nav_settings);
        main.findViewById(R.id.fms_cl_manageExpenseCategory).performClick();
        ChipGroup chips = dialogView().findViewById(R.id.dlg_manageExpenseCategoryChipGroup);
        // An empty entry gives the empty-category toast. "Other " matches the existing chip once
        // trimmed. Removing Other is refused. None of these changes the single chip.
        addCategory("");
        assertEquals("Category cannot be empty", ShadowToast.getTextOfLatestToast());
        addCategory("Other ");
        assertEquals("Already added", ShadowToast.getTextOfLatestToast());
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        assertEquals("The category Other can't be removed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chips.getChildCount());
    }

    /**
     * Types the text and taps the end icon of the category TextInputLayout, which is how a
     * category is added; the icon is found by Material's own view id.
     */
    private static void addCategory(String text) {
        ((TextView) dialogView().findViewById(R.id.dlg_manageExpenseCategoryEditText)).setText(text);
        dialogView().findViewById(R.id.dlg_manageExpenseCategoryLayout).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    @Test
    public void shareOpensTheShareSheetWithTheAppsText() {
        MainActivity main = tab(R.id.nav_settings);
        main.findViewById(R.id.fms_cl_share).performClick();
        // Robolectric records started activities without starting them. The share is expected as a
        // chooser that wraps an ACTION_SEND intent, whose text is then checked.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Easily manage projects with Project Manager"));
    }

    @Test
    public void clearingAfterYesRemovesEveryRecordAndStartsTheCategoriesAgainWithOther() {
        // Fills every table that the clear should empty: a project, an employee with one day, a
        // transaction and an empty Note. A false symbol_before_value is also written, to show that
        // preferences survive the clear.
        Project bridge = project("Bridge", "01-01-2020", "01-02-2020", false);
        attendance(employee("Asha", "Mason", 500f, bridge), bridge, "02-01-2020", "Present", 0f, 0f, 500f);
        transaction(bridge, "Expense", 20f, "Other");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new Note());
        realm.commitTransaction();
        MiscUtilKt.putBoolean("symbol_before_value", false);
        MainActivity main = tab(R.id.nav_settings);
        main.findViewById(R.id.fms_cl_clearData).performClick();
        answer(NO);
        // Answering NO leaves the data: the project is still there.
        assertEquals(1, count(Project.class));
        main.findViewById(R.id.fms_cl_clearData).performClick();
        answer(YES);
        // Each of the five tables must be empty after YES. The class name is the failure message,
        // so a table that is not empty is named.
        for (Class<? extends io.realm.RealmModel> table : new Class[]{Project.class, Folder.class, Session.class, Document.class, Note.class}) {
            assertEquals(table.getSimpleName(), 0, count(table));
        }
        // The preference written before the clear is still false, even though getBoolean's default
        // here is true.
        assertFalse(MiscUtilKt.getBoolean("symbol_before_value", true));
        main.findViewById(R.id.fms_cl_manageExpenseCategory).performClick();
        ChipGroup chips = dialogView().findViewById(R.id.dlg_manageExpenseCategoryChipGroup);
        // The categories restart as the single chip Other.
        assertEquals(1, chips.getChildCount());
        assertEquals("Other", ((Chip) chips.getChildAt(0)).getText().toString());
    }

    @Test
    public void rateOpensTheStorePageOrElseTheWebPage() {
        MainActivity main = tab(R.id.nav_settings);
        main.findViewById(R.id.fms_cl_writeReview).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        // The app first tries the store app's market URI, which Robolectric records without
        // resolving it.
        assertEquals(Uri.parse("market://details?id=com.talretix.projectmanager"), store.getData());
        // Without a store app the web page opens instead.
        Application application = RuntimeEnvironment.getApplication();
        // checkActivities(true) makes startActivity throw when no activity can handle an intent.
        // Only the web intent is given a ResolveInfo, so the market intent fails and the app's
        // fallback must open the web page.
        shadowOf(application).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.talretix.projectmanager"));
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        main.findViewById(R.id.fms_cl_writeReview).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void resetConsentForgetsTheAnswerAndAsksAgain() {
        // Consent is set to PERSONALIZED in a debug EEA geography, and the flag is set so that the
        // reset row is shown.
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        consent.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        MiscUtilKt.putBoolean("LocationInEea", true);
        MainActivity main = tab(R.id.nav_settings);
        // Clears older logs so that only messages from the reset are found.
        ShadowLog.clear();
        main.findViewById(R.id.fms_cl_resetConsent).performClick();
        idle();
        // The reset puts the consent back to UNKNOWN and opens the consent form, logged as
        // "Consent opened". The EEA flag stays true.
        assertEquals(ConsentStatus.UNKNOWN, consent.getConsentStatus());
        assertTrue(logged("Consent opened"));
        assertTrue(MiscUtilKt.getBoolean("LocationInEea", false));
    }

    @Test
    public void consentFollowsTheLocationAndANonPersonalisedAnswerGivesANonPersonalisedRequest() {
        MiscUtilKt.putBoolean("LocationInEea", true);
        // Here the flag is set only so that the reset row is shown; no debug geography is set
        // before the reset.
        tab(R.id.nav_settings).findViewById(R.id.fms_cl_resetConsent).performClick();
        idle();
        // Outside the EEA the flag is cleared and ads are personalised.
        assertFalse(MiscUtilKt.getBoolean("LocationInEea", true));
        assertTrue(logged("Personalized"));

        // Second round: an EEA debug geography with a stored NON_PERSONALIZED answer.
        // ConsentHelper is built directly with the application and null for its two other objects,
        // and only requestConsentInfo() is run.
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        consent.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        ShadowLog.clear();
        new app.ads.ConsentHelper(RuntimeEnvironment.getApplication(), null, null, "unit").requestConsentInfo();
        idle();
        assertTrue(MiscUtilKt.getBoolean("LocationInEea", false));
        assertTrue(logged("Not Personalized"));
        // logged() compares whole messages, so "Not Personalized" does not match this check, and
        // it passes only if no personalised request was logged.
        assertFalse(logged("Personalized"));
    }

    /**
     * True when any message logged under GDPR Helper equals the given text exactly; a message that
     * only contains the text does not count.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GDPR Helper")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
