/*
 * Checks the launch path and tab switching. Once the main looper is moved 2 seconds, the splash
 * has started MainActivity and is finishing. The main screen built from that intent shows the
 * projects fragment in its container, and each bottom-navigation item puts its own fragment there.
 * The test also checks that the first start wrote the settings Tag with Other as the first expense
 * category.
 */
package com.talretix.projectmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talretix.projectmanager.ui.MainActivity;
import com.talretix.projectmanager.ui.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.dashboard.EmployeesFragment;
import app.dashboard.NotesFragment;
import app.dashboard.ProjectsFragment;
import app.dashboard.SettingsFragment;
import app.model.Tag;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToMainAndEachTabShowsItsFragment() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shownFragment(main) instanceof ProjectsFragment);
        BottomNavigationView navigation = main.findViewById(R.id.main_bottomNavigation);
        // Projects comes last because it is already shown at start; selecting it first would leave
        // the screen unchanged and prove nothing.
        int[] items = {R.id.nav_employees, R.id.nav_notes, R.id.nav_settings, R.id.nav_projects};
        Class<?>[] fragments = {EmployeesFragment.class, NotesFragment.class, SettingsFragment.class, ProjectsFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // Idling lets the fragment change finish before the container is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[i].isInstance(shownFragment(main)));
        }
        // The first start creates the settings record with the category "Other".
        Tag settings = Realm.getDefaultInstance().where(Tag.class).findFirst();
        assertEquals("Other", settings.getExpenseCategories().get(0));
    }

    /**
     * The fragment now in main_fragmentContainer, or null if the container holds none.
     */
    private static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragmentContainer);
    }
}
