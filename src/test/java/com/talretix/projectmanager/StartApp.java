/*
 * Renders the app's screens to files and checks nothing. The splash is drawn first, then the main
 * looper's clock is moved 2 seconds so the splash's delayed start fires. The intent the splash
 * started builds the main screen, and its bottom navigation is then stepped through in order,
 * drawing each tab.
 */
package com.talretix.projectmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talretix.projectmanager.ui.MainActivity;
import com.talretix.projectmanager.ui.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start, not a test: launches the app as Android does, follows the splash to the main screen,
 * opens each tab and saves a PNG of every screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        save(splash, "splash");
        // Robolectric does not launch the next activity. The intent the splash started is read
        // back here and built by hand below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.main_bottomNavigation);
        int[] items = {R.id.nav_projects, R.id.nav_employees, R.id.nav_notes, R.id.nav_settings};
        String[] names = {"projects", "employees", "notes", "settings"};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // Idling lets the tab switch finish before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            save(main, names[i]);
        }
    }

    /**
     * Draws the whole window at a fixed 1080 x 1920 pixels. Measure and layout at that exact size
     * come before draw so that the views fill the bitmap, and the class's NATIVE graphics mode
     * makes the canvas hold real pixels.
     */
    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless, so the quality value of 100 has no effect; each run overwrites the file
        // of the same name.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screens/" + name + ".png");
    }
}
