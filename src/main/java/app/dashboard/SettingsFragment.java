/*
 * Settings screen that binds its rows in onViewCreated and shows the stored currency symbol. It
 * shows or hides the consent-reset row and its divider according to a stored LocationInEea flag,
 * then gives each row its click listener, passing this fragment. onCreate opens the default Realm
 * and onDestroy closes it. Every listener is attached only after the views are bound and the
 * visibility is set, so a failed lookup leaves the rows unwired.
 */
package app.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.talretix.projectmanager.R;

import app.ads.RealmWriter;
import app.util.MiscUtilKt;
import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;

public final class SettingsFragment extends Fragment {
    public Realm realm;
    public ConstraintLayout currencyPicker;
    public TextView currencySymbol;
    public ConstraintLayout shareApp;
    public ConstraintLayout clearData;
    public ConstraintLayout manageCategory;
    public RealmWriter appSettings;
    public ConstraintLayout writeReview;
    public ConstraintLayout resetConsent;
    public View resetConsentDivider;
    public TextView versionText;

    @Override // Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.frag_main_settings, viewGroup, false);
    }

    @Override // Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Opened here so the Realm is held for the whole fragment lifetime; the close in onDestroy
        // pairs with this call.
        Realm defaultInstance = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance()");
        this.realm = defaultInstance;
    }

    @Override // Fragment
    public void onDestroy() {
        super.onDestroy();
        // Balances getDefaultInstance in onCreate; closing also drops the listeners of its results.
        this.realm.close();
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.fms_cl_chooseCurrency);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.fms_cl_chooseCurrency)");
        // Each checkNotNullExpressionValue throws NullPointerException if the layout lacks that
        // id, so a missing row stops binding at that point.
        this.currencyPicker = (ConstraintLayout) findViewById;
        View currencySymbolView = view.findViewById(R.id.fms_currencySymbol);
        Intrinsics.checkNotNullExpressionValue(currencySymbolView, "view.findViewById(R.id.fms_currencySymbol)");
        this.currencySymbol = (TextView) currencySymbolView;
        View shareAppView = view.findViewById(R.id.fms_cl_share);
        Intrinsics.checkNotNullExpressionValue(shareAppView, "view.findViewById(R.id.fms_cl_share)");
        this.shareApp = (ConstraintLayout) shareAppView;
        View clearDataView = view.findViewById(R.id.fms_cl_clearData);
        Intrinsics.checkNotNullExpressionValue(clearDataView, "view.findViewById(R.id.fms_cl_clearData)");
        this.clearData = (ConstraintLayout) clearDataView;
        View manageCategoryView = view.findViewById(R.id.fms_cl_manageExpenseCategory);
        Intrinsics.checkNotNullExpressionValue(manageCategoryView, "view.findViewById(R.id.fms_cl_manageExpenseCategory)");
        this.manageCategory = (ConstraintLayout) manageCategoryView;
        View saveDataView = view.findViewById(R.id.fms_cl_saveData);
        Intrinsics.checkNotNullExpressionValue(saveDataView, "view.findViewById(R.id.fms_cl_saveData)");
        // Looked up and checked like the other rows but kept only as a local, so it gets no click
        // listener here.
        ConstraintLayout saveData = (ConstraintLayout) saveDataView;
        View writeReviewView = view.findViewById(R.id.fms_cl_writeReview);
        Intrinsics.checkNotNullExpressionValue(writeReviewView, "view.findViewById(R.id.fms_cl_writeReview)");
        this.writeReview = (ConstraintLayout) writeReviewView;
        View resetConsentView = view.findViewById(R.id.fms_cl_resetConsent);
        Intrinsics.checkNotNullExpressionValue(resetConsentView, "view.findViewById(R.id.fms_cl_resetConsent)");
        // Kept in a local as well as the field so the visibility and listener code below can use
        // it without another null check.
        ConstraintLayout constraintLayout = (ConstraintLayout) resetConsentView;
        this.resetConsent = constraintLayout;
        View findViewById9 = view.findViewById(R.id.fms_resetConsent_divider);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.fms_resetConsent_divider)");
        this.resetConsentDivider = findViewById9;
        View versionTextView = view.findViewById(R.id.fms_tv_version);
        Intrinsics.checkNotNullExpressionValue(versionTextView, "view.findViewById(R.id.fms_tv_version)");
        TextView textView = (TextView) versionTextView;
        this.versionText = textView;
        // The version label is a fixed string set in code, not read from package information.
        textView.setText("2.0.2d");
        // MiscUtilKt.getString is given currency_symbol as the key and ₹ as the second argument,
        // and its result is shown in the currency row.
        String symbol = MiscUtilKt.getString("currency_symbol", "₹");
        TextView textView2 = this.currencySymbol;
        // currencySymbol was assigned just above from a checked non-null view, so this test holds,
        // and the setup below runs inside it.
        if (textView2 != null) {
            textView2.setText(symbol);
            // Logs the LocationInEea flag, read with false as its default, before the same read
            // decides visibility.
            Log.d("GDPR Consent", String.valueOf(MiscUtilKt.getPrefs().getBoolean("LocationInEea", false)));
            // When the flag is true, the consent-reset row and its divider are shown; when it is
            // false or unset, both are GONE and take no space.
            if (MiscUtilKt.getPrefs().getBoolean("LocationInEea", false)) {
                constraintLayout.setVisibility(View.VISIBLE);
                View resetConsentDivider = this.resetConsentDivider;
                if (resetConsentDivider != null) {
                    resetConsentDivider.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resetConsentDivider");
                    throw null;
                }
            } else {
                // GONE rather than INVISIBLE, so the hidden row and divider leave no gap in the
                // layout.
                constraintLayout.setVisibility(View.GONE);
                View resetConsentDivider = this.resetConsentDivider;
                if (resetConsentDivider != null) {
                    resetConsentDivider.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resetConsentDivider");
                    throw null;
                }
            }

            // The listener is attached even while the row is GONE; it can only be clicked once the
            // row is visible.
            constraintLayout.setOnClickListener(new ConsentClickListener(this));
            ConstraintLayout currencyPicker = this.currencyPicker;
            if (currencyPicker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currencyPicker");
                throw null;
            }
            // Each row listener gets this fragment so it can act through it; the null checks throw
            // if a row was never bound.
            currencyPicker.setOnClickListener(new CurrencySymbolClickListener(this));
            ConstraintLayout manageCategory = this.manageCategory;
            if (manageCategory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manageCategory");
                throw null;
            }
            manageCategory.setOnClickListener(new ManageCategoryClickListener(this));
            ConstraintLayout shareApp = this.shareApp;
            if (shareApp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareApp");
                throw null;
            }
            shareApp.setOnClickListener(new ShareAppListener(this));
            ConstraintLayout clearData = this.clearData;
            if (clearData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clearData");
                throw null;
            }
            clearData.setOnClickListener(new ClearAllDataClickListener(this));
            ConstraintLayout writeReview = this.writeReview;
            if (writeReview != null) {
                // The review row opens the store listing through RateAppListener.
                writeReview.setOnClickListener(new RateAppListener(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("writeReview");
                throw null;
            }
        } else {
            // Only reached if currencySymbol were null; the Kotlin call always throws, so the
            // throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
            throw null;
        }
    }
}
