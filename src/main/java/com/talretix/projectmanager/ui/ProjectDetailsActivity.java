/*
 * Hosts one project's three tabs and keeps the state that the tab actions and their dialogs share.
 * onCreate opens a Realm that stays open until onDestroy, reads the project id string from the
 * intent, and binds both action buttons to the ViewPager so each click can check the current page.
 * A page-change listener keeps the button labels in step with the page, using three parallel
 * arrays indexed by page position. The typeCheckListener field is read back by the attendance
 * radio listener, which throws if it was never set.
 */
package com.talretix.projectmanager.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talretix.projectmanager.R;

import app.ads.ConsentHelper;
import app.ads.RealmWriter;
import app.model.Project;
import app.ui.ExpenseTabPagerAdapter;
import app.ui.listeners.ProjectBackPressListener;
import app.ui.listeners.TabActionClickListener;
import app.ui.listeners.MainTabActionClickListener;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Objects;

import org.bson.types.ObjectId;

/**
 * One project, opened with its "_id": the dashboard, transactions and employees tabs. The main
 * action and the second action act on the current tab through MainTabActionClickListener and
 * TabActionClickListener; the fields below are shared with the dialogs those open.
 */
public final class ProjectDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        realm = Realm.getDefaultInstance();
        // Stored as the hex string from the intent; getProjectIdObjectId turns it into an ObjectId
        // whenever a Realm query needs one.
        projectId = getIntent().getStringExtra("_id");

        Toolbar toolbar = findViewById(R.id.toolbar_pd);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ProjectBackPressListener(this));

        ViewPager viewPager = findViewById(R.id.pd_viewPager);
        // The page count of 3 must match the length of TAB_TITLES, MAIN_ACTIONS and
        // SECOND_ACTIONS, which are all indexed by page position; with fewer pages getTabAt would
        // return null and requireNonNull would throw.
        viewPager.setAdapter(new ExpenseTabPagerAdapter(getSupportFragmentManager(), 3));
        TabLayout tabLayout = findViewById(R.id.pd_tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            Objects.requireNonNull(tabLayout.getTabAt(i)).setText(TAB_TITLES[i]);
        }

        ExtendedFloatingActionButton mainAction = findViewById(R.id.pd_mainAction);
        ExtendedFloatingActionButton secondAction = findViewById(R.id.pd_secondAction);
        mainAction.setOnClickListener(new MainTabActionClickListener(viewPager, this));
        secondAction.setOnClickListener(new TabActionClickListener(viewPager, this));
        // Position 0 has no second action, so its null entry hides the button with GONE, while
        // positions 1 and 2 show it with their own label.
        ViewPager.SimpleOnPageChangeListener actionLabels = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mainAction.setText(MAIN_ACTIONS[position]);
                secondAction.setText(SECOND_ACTIONS[position]);
                secondAction.setVisibility(SECOND_ACTIONS[position] == null ? View.GONE : View.VISIBLE);
            }
        };
        viewPager.addOnPageChangeListener(actionLabels);
        // ViewPager does not report the initial page through onPageSelected, so the listener is
        // called once by hand to set the labels for the starting page.
        actionLabels.onPageSelected(viewPager.getCurrentItem());
    }

    /** The title follows the project, also after Edit project renamed it. */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first; if no project matches the id, the title is left
        // as it was.
        Project project = realm.where(Project.class).equalTo("_id", getProjectIdObjectId()).findFirst();
        if (project != null) {
            getSupportActionBar().setTitle(project.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the one instance opened in onCreate, which served every query and dialog of this
        // screen.
        realm.close();
    }

    public final String getProjectId() {
        return projectId;
    }

    public final ObjectId getProjectIdObjectId() {
        // Returns a new ObjectId on each call; projectId must be a valid hex id string for the
        // constructor to accept it.
        return new ObjectId(projectId);
    }

    public final void setTypeCheckListener(RadioGroup.OnCheckedChangeListener listener) {
        typeCheckListener = listener;
    }

    public final void setSortCheckListener(RadioGroup.OnCheckedChangeListener listener) {
        sortCheckListener = listener;
    }

    /**
     * The category spinner of the add-expense dialog; the text of the last selection is what
     * AddExpenseClickListener stores.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        selectedCategory = adapterView.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    private static final String[] TAB_TITLES = {"Dashboard", "Transactions", "Employees"};
    private static final String[] MAIN_ACTIONS = {"Edit project", "Add transaction", "Add employees"};
    private static final String[] SECOND_ACTIONS = {null, "Statistics", "Mark attendance"};

    public Realm realm;
    public String projectId;
    public RealmWriter dbHelper;
    public ConsentHelper adHelper;
    /**
     * Read back by RightAttendanceRadioListener, which reattaches it after clearing the other
     * radio group.
     */
    public RadioGroup.OnCheckedChangeListener typeCheckListener;
    public RadioGroup.OnCheckedChangeListener sortCheckListener;
    public ArrayList<String> categories;
    public ArrayAdapter<String> categoryAdapter;
    public String selectedCategory;
}
