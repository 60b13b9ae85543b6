/*
 * Helpers for Robolectric tests. Builders save a project, employee, attendance or transaction and
 * return the stored copy, found again by its id; other steps drive the UI on the main looper. The
 * saving helpers write to the default Realm, so each test's data is visible to activities opened
 * afterwards. Dialog helpers act on whichever dialog was shown last, and clicks are followed by
 * idle() so posted work runs before the test checks results.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.RealmWriter;
import app.model.Document;
import app.model.Folder;
import app.model.Project;
import app.model.Session;
import io.realm.Realm;

/** Test data written through the app's own RealmWriter, and small UI steps the tests share. */
public final class Fixtures {
    /**
     * day() parses with this format in the default time zone, so each result is local midnight of
     * the given day.
     */
    public static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    private Fixtures() {
    }

    public static Date day(String text) {
        try {
            return DAY.parse(text);
        } catch (java.text.ParseException e) {
            // Wrapped as unchecked so builders can call day() without declaring ParseException;
            // malformed text fails the test at once.
            throw new IllegalArgumentException(e);
        }
    }

    public static Project project(String name, String start, String end, boolean done) {
        Project project = new Project();
        project.setName(name);
        project.setDescription(name + " work");
        project.setStartDate(day(start));
        project.setEndDate(day(end));
        project.setDone(done);
        project.setCreatedAt(new Date());
        project.setUpdatedAt(new Date());
        // Saved through the same checked save the app uses and then read back, so the caller gets
        // the Realm-managed object rather than the detached one built here; changing it later
        // needs a write transaction.
        new RealmWriter().saveProjectChecked(Realm.getDefaultInstance(), project);
        return find(Project.class, project.getId());
    }

    public static Folder employee(String name, String designation, float basicPay, Project... projects) {
        Folder employee = new Folder();
        employee.setEmployeeName(name);
        employee.setEmployeeDesignation(designation);
        employee.setEmployeeBasicPay(basicPay);
        employee.setAddedAt(new Date());
        // Projects are linked before the save, so the employee is stored already belonging to each
        // given project; passing none gives an employee with no project.
        for (Project project : projects) {
            employee.getProjects().add(project);
        }
        new RealmWriter().saveEmployeeChecked(Realm.getDefaultInstance(), employee);
        return find(Folder.class, employee.getId());
    }

    public static Session attendance(Folder employee, Project project, String date, String status, float advance, float bonus, float payment) {
        Session session = new Session();
        session.setEmployee(employee);
        session.setProject(project);
        session.setDate(day(date));
        session.setStatus(status);
        session.setAdvance(advance);
        session.setBonus(bonus);
        session.setPayment(payment);
        new RealmWriter().saveAttendance(Realm.getDefaultInstance(), session);
        return find(Session.class, session.getId());
    }

    public static Document transaction(Project project, String type, float amount, String category) {
        Document document = new Document();
        document.setExpenseType(type);
        document.setExpenseAmount(amount);
        document.setExpenseCategory(category);
        document.setExpenseDate(new Date());
        document.setExpenseNote("note");
        document.setExpenseProject(project);
        Realm realm = Realm.getDefaultInstance();
        // Written directly in a transaction instead of through RealmWriter; copyToRealmOrUpdate
        // replaces any record with the same id.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(document);
        realm.commitTransaction();
        return find(Document.class, document.getId());
    }

    public static <T extends io.realm.RealmModel> T find(Class<T> clazz, org.bson.types.ObjectId id) {
        // Returns null when no record of that class has the id.
        return Realm.getDefaultInstance().where(clazz).equalTo("_id", id).findFirst();
    }

    public static long count(Class<? extends io.realm.RealmModel> clazz) {
        return Realm.getDefaultInstance().where(clazz).count();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list so that its rows are bound, and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView binds rows only during layout, so the list is measured and laid out at a
        // fixed 1080 by 1920 size; a position that does not fit in that area gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The item of a popup menu resource, as the row's popup hands it to its listener. */
    public static MenuItem menuItem(int menuRes, int itemId) {
        // Inflating into a throwaway PopupMenu yields real MenuItem objects with the resource's
        // ids and titles, which a listener can be called with directly.
        PopupMenu popup = new PopupMenu(RuntimeEnvironment.getApplication(), new View(RuntimeEnvironment.getApplication()));
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        return menu.findItem(itemId);
    }

    /** The main screen with the bottom navigation's item chosen. */
    public static MainActivity tab(int itemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.main_bottomNavigation)).setSelectedItemId(itemId);
        // Lets any work the selection posted to the main looper run before the activity is
        // returned.
        idle();
        return main;
    }

    public static void type(Activity activity, int id, String text) {
        ((android.widget.TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    /** The views of the dialog shown last. */
    public static View dialogView() {
        return latestDialog().getWindow().getDecorView();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void answer(int which) {
        ((AlertDialog) latestDialog()).getButton(which).performClick();
        idle();
    }

    /** A quick double tap: the button is clicked twice before the dialog closes. */
    public static void answerTwice(int which) {
        // Both clicks happen before the main looper is idled, so anything the first click posted
        // has not yet run when the second arrives.
        android.widget.Button button = ((AlertDialog) latestDialog()).getButton(which);
        button.performClick();
        button.performClick();
        idle();
    }

    /** Runs steps in a time zone west of UTC, where a date picker's UTC midnight is the day before. */
    public static void westOfUtc(Runnable steps) {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // New York is behind UTC all year, so UTC midnight there falls on the previous local day.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            steps.run();
        } finally {
            // The default zone is global to the JVM, so it is restored even when the steps throw,
            // leaving later tests unaffected.
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** The day of a date picker's selection, which is UTC midnight of the picked day. */
    public static String pickedDay(Object selection) {
        SimpleDateFormat utc = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Formatting in UTC gives back the picked day itself, whereas formatting in a zone west of
        // UTC would show the day before.
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return utc.format(new Date((Long) selection));
    }

    /** The Up arrow of a toolbar. */
    public static View navigationButton(androidx.appcompat.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child is taken as the navigation button; a toolbar without one
            // fails the test with an AssertionError.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The contacts app's answer for one picked phone number. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns are the contacts provider's display name and phone number fields, and
            // every query gets the same single row, whatever its arguments.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"display_name", "data1"});
            cursor.addRow(new Object[]{"Ravi", "98765"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Short names for the dialog button constants that answer() and answerTwice() take.
     */
    public static final int YES = DialogInterface.BUTTON_POSITIVE;
    public static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
