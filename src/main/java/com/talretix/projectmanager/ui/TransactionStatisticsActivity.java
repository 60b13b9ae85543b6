/*
 * Sets up a two-tab statistics screen whose Up arrow is handled by TransactionStatsBackListener
 * and whose pages come from ReportPagerAdapter.
 */
package com.talretix.projectmanager.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talretix.projectmanager.R;

import app.ui.ReportPagerAdapter;
import app.ui.listeners.TransactionStatsBackListener;

import java.util.Objects;

/**
 * Expense and income totals per category of one project, in two tabs. The fragments read the
 * project's "_id" from this activity's intent.
 */
public final class TransactionStatisticsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_statistics);
        Toolbar toolbar = findViewById(R.id.toolbar_ts);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new TransactionStatsBackListener(this));

        ViewPager viewPager = findViewById(R.id.ts_viewPager);
        // The count of 2 is what makes getTabAt(0) and getTabAt(1) exist after setupWithViewPager;
        // a smaller count would make requireNonNull throw.
        viewPager.setAdapter(new ReportPagerAdapter(getSupportFragmentManager(), 2));
        TabLayout tabLayout = findViewById(R.id.ts_tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // The titles are set after setupWithViewPager, because it builds the tabs from the adapter
        // and would replace any text set earlier.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setText("Expense");
        Objects.requireNonNull(tabLayout.getTabAt(1)).setText("Income");
    }
}
