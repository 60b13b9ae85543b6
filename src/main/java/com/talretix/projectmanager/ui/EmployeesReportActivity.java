/*
 * Hosts the employee report screens: a banner ad with a consent request, a toolbar with an up
 * arrow, and a container that starts with the report list fragment. The "report_type" extra picks
 * the toolbar title: "attendance" gives "Employee List" and any other value gives "Summary
 * Report". The value is kept in reportType so onBackPressed can set the same title again.
 */
package com.talretix.projectmanager.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.talretix.projectmanager.R;

import app.ads.ConsentHelper;
import app.ui.listeners.EmployeesReportBackListener;
import app.dashboard.EmployeeReportIndividualFragment;
import app.dashboard.EmployeeReportListFragment;

import java.util.Objects;

public final class EmployeesReportActivity extends AppCompatActivity
{
    public final Toolbar getToolbar()
    {
        return toolbar;
    }

    /**
     * Back handling goes to the dispatcher first, and then the title is set again from reportType.
     * Whatever the dispatcher shows, the toolbar ends with the list title.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        String data;
        Toolbar currentToolbar;
        // The test is exact and case-sensitive, so any value other than "attendance" falls through
        // to "Summary Report".
        if (reportType.equals("attendance")) {
            currentToolbar = this.getToolbar();
            data = "Employee List";
        } else {
            currentToolbar = this.getToolbar();
            data = "Summary Report";
        }
        currentToolbar.setTitle(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);

        View view = findViewById(R.id.adView_banner_2);
        AdView bannerView = (AdView) view;
        this.adView = bannerView;

        // The banner view is handed to the consent helper, and the consent request starts before
        // the toolbar is set up.
        ConsentHelper consentHelper = new ConsentHelper(this, bannerView, null);
        consentHelper.requestConsentInfo();

        view = this.findViewById(R.id.toolbar_ra);
        this.toolbar = (Toolbar) view;

        Toolbar currentToolbar = this.getToolbar();
        this.setSupportActionBar(currentToolbar);

        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);

        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getToolbar().setNavigationOnClickListener(new EmployeesReportBackListener(this));
        String type = this.getIntent().getStringExtra("report_type");
        // The activity needs the "report_type" extra, and requireNonNull throws when the intent
        // lacks it.
        Objects.requireNonNull(type);

        this.reportType = type;

        Toolbar titleToolbar;
        String title;
        if (type.equals("attendance")) {
            titleToolbar = this.getToolbar();
            title = "Employee List";
        } else {
            titleToolbar = this.getToolbar();
            title = "Summary Report";
        }

        titleToolbar.setTitle(title);
        EmployeeReportListFragment listFragment = new EmployeeReportListFragment();
        new EmployeeReportIndividualFragment();

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // replace makes the list fragment the container's only fragment. The transaction is
        // committed without being added to the back stack.
        transaction.replace(R.id.reports_fragmentContainer, listFragment);
        transaction.commit();
    }

    /**
     * Set once in onCreate and read in onBackPressed to choose the title.
     */
    public String reportType;
    public AdView adView;
    public Toolbar toolbar;
}
