/*
 * Builds the home screen. On creation it starts the ads SDK, makes sure the settings record exists
 * in the default Realm, and wires the bottom navigation to a listener that receives three of the
 * four fragment fields. The four fragments are created once per activity instance as fields, so
 * any swap between them reuses the same objects. The Projects fragment is placed in the container
 * only on a fresh start.
 */
package com.talretix.projectmanager.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talretix.projectmanager.R;

import app.dashboard.EmployeesFragment;
import app.dashboard.NotesFragment;
import app.dashboard.ProjectsFragment;
import app.dashboard.SettingsFragment;
import app.model.Tag;
import app.ui.listeners.AdsInitListener;
import app.ui.listeners.MainNavigationListener;

import io.realm.Realm;

/**
 * Home screen: one fragment container under a bottom navigation of Projects, Employees, Notes and
 * Settings. Projects is shown first.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        MobileAds.initialize(this, AdsInitListener.INSTANCE);

        // A short-lived Realm is enough here: it is opened only for the settings check and closed
        // right after, so the activity keeps no Realm of its own.
        Realm realm = Realm.getDefaultInstance();
        createSettings(realm);
        realm.close();

        BottomNavigationView navigation = findViewById(R.id.main_bottomNavigation);
        navigation.setOnNavigationItemSelectedListener(new MainNavigationListener(this, notesFragment, employeesFragment, settingsFragment));
        // After recreation the FragmentManager restores the container's fragment itself, so
        // replacing it again would throw away the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragmentContainer, projectsFragment).commit();
        }
    }

    /**
     * The expense categories live in the settings record, and "Other" may never be removed from
     * it. A first start, and clearing all data, create it.
     */
    public static void createSettings(Realm realm) {
        // The check is for any Tag at all, so calling this on every start writes the record only
        // once, inside its own transaction.
        if (realm.where(Tag.class).findFirst() == null) {
            Tag settings = new Tag();
            settings.getExpenseCategories().add("Other");
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(settings);
            realm.commitTransaction();
        }
    }

    public final ProjectsFragment projectsFragment = new ProjectsFragment();
    public final NotesFragment notesFragment = new NotesFragment();
    public final EmployeesFragment employeesFragment = new EmployeesFragment();
    public final SettingsFragment settingsFragment = new SettingsFragment();
}
