package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talretix.projectmanager.ui.MainActivity;

import app.dashboard.EmployeesFragment;
import app.dashboard.NotesFragment;
import app.dashboard.SettingsFragment;

/**
 * Holds the main activity and the notes, employees and settings fragments used for
 * bottom-navigation item selection.
 */
public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
   public final MainActivity activity;
   public final NotesFragment homeFragment;
   public final EmployeesFragment reportFragment;
   public final SettingsFragment router;

   public MainNavigationListener(MainActivity activity, NotesFragment homeFragment, EmployeesFragment reportFragment, SettingsFragment router) {
      this.activity = activity;
      this.homeFragment = homeFragment;
      this.reportFragment = reportFragment;
      this.router = router;
   }
}
