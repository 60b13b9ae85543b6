/*
 * Swaps the main activity's fragment container whenever a bottom-navigation item is chosen. The
 * notes, employees and settings fragments are handed in once and reused, so each switch puts the
 * same instance back rather than a new one. The projects fragment is instead read from the
 * activity at the moment of each click.
 */
package app.ui.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.MainActivity;

import app.dashboard.EmployeesFragment;
import app.dashboard.NotesFragment;
import app.dashboard.SettingsFragment;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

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

   /**
    * Shows the fragment of the chosen item in the activity's container; Projects is the
    * activity's own first fragment.
    */
   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      Fragment selected;
      switch (item.getItemId()) {
         case R.id.nav_employees:
            selected = reportFragment;
            break;
         case R.id.nav_notes:
            selected = homeFragment;
            break;
         case R.id.nav_settings:
            selected = router;
            break;
         default:
            // Any item id not matched above, including the projects item, falls back to the
            // projects fragment.
            selected = activity.projectsFragment;
      }
      // replace removes whichever fragment is showing, and the transaction is never added to the
      // back stack, so back does not step through earlier tabs.
      activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragmentContainer, selected).commit();
      // Returning true lets the bar mark the item as selected.
      return true;
   }
}
