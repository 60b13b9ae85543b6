/*
 * Exercises the notes feature under Robolectric: the notes grid of MainActivity, the card click
 * and long-press menu through NoteMenuListener, and the AddEditNote editor with its colour picker.
 * Notes are written straight to Realm by a local helper. After each action the test checks the
 * grid, the editor fields and the stored Note objects. Editing relies on the _id extra carrying
 * the note's ObjectId as hex text, and every save path must keep that id and the creation date.
 */
package app.dashboard;

import static app.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.AddEditNote;
import com.talretix.projectmanager.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.model.Note;
import app.ui.NoteListAdapter;
import app.ui.NoteMenuListener;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Builds a note with both dates at the epoch, writes it in its own transaction and returns it
     * read back from Realm by id, so callers hold the stored object and not the detached one built
     * here. copyToRealmOrUpdate keys on the id the Note already carries, so a repeated id
     * overwrites the earlier note instead of adding one.
     */
    private static Note note(String title, String description, int color) {
        Note note = new Note();
        note.setTitle(title);
        note.setDescription(description);
        note.setColor(color);
        note.setCreatedAt(new Date(0));
        note.setUpdatedAt(new Date(0));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(note);
        realm.commitTransaction();
        return find(Note.class, note.getId());
    }

    private static RecyclerView grid(MainActivity main) {
        return main.findViewById(R.id.recyclerView_fmn);
    }

    /**
     * setup() takes the editor through create, start and resume, so its fields and selectedColor
     * are already loaded from the intent when returned.
     */
    private static AddEditNote editor(Intent intent) {
        return Robolectric.buildActivity(AddEditNote.class, intent).setup().get();
    }

    @Test
    public void gridShowsTitleAndDescriptionAndRefreshes() {
        note("Cement", "Order 20 bags", Color.RED);
        MainActivity main = tab(R.id.nav_notes);
        View card = row(grid(main), 0);
        assertEquals("Cement", text(card, R.id.rvl_notes_title));
        assertEquals("Order 20 bags", text(card, R.id.rvl_notes_description));
        note("Steel", "Call supplier", Color.BLUE);
        idle();
        // The second note is added while the grid is shown; after idle the adapter counts 2, so
        // the grid follows store changes.
        assertEquals(2, grid(main).getAdapter().getItemCount());
    }

    @Test
    public void addButtonOpensANewNote() {
        MainActivity main = tab(R.id.nav_notes);
        main.findViewById(R.id.fab_addNote_fmn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddEditNote.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isNewNote", false));
        // A new note starts with the colour #f6e58d selected, read from the editor's selectedColor
        // field.
        assertEquals(Color.parseColor("#f6e58d"), editor(intent).selectedColor);
    }

    @Test
    public void openingACardEditsItWithEachValueInItsField() {
        Note note = note("Cement", "Order 20 bags", Color.RED);
        MainActivity main = tab(R.id.nav_notes);
        // Tapping the card itself opens the editor, without the menu.
        row(grid(main), 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(note.getId().toHexString(), intent.getStringExtra("_id"));
        AddEditNote editor = editor(intent);
        assertEquals("Edit Note", editor.getSupportActionBar().getTitle());
        assertEquals("Update", ((Button) editor.findViewById(R.id.aen_saveBtn)).getText().toString());
        assertEquals("Cement", text(editor.getWindow().getDecorView(), R.id.aen_noteTitle));
        assertEquals("Order 20 bags", text(editor.getWindow().getDecorView(), R.id.aen_noteDescription));
        // The stored colour is loaded into selectedColor as well as the texts.
        assertEquals(Color.RED, editor.selectedColor);
        // The long-press menu's edit opens the same screen.
        new NoteMenuListener((NoteListAdapter) grid(main).getAdapter(), 0).onMenuItemClick(menuItem(R.menu.popup_expense_rv, R.id.rvlMenu_expenses_edit));
        // The menu listener is handed the edit item of the expense popup menu, and it sends the
        // same _id as the card tap.
        assertEquals(note.getId().toHexString(), shadowOf(main).getNextStartedActivity().getStringExtra("_id"));
    }

    @Test
    public void deleteAfterYesRemovesTheNote() {
        note("Cement", "Order 20 bags", Color.RED);
        MainActivity main = tab(R.id.nav_notes);
        NoteListAdapter adapter = (NoteListAdapter) grid(main).getAdapter();
        new NoteMenuListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_expense_rv, R.id.rvlMenu_expenses_delete));
        // After no the note stays; a second attempt answered yes deletes it and the grid adapter
        // drops to 0.
        answer(NO);
        assertEquals(1, count(Note.class));
        new NoteMenuListener(adapter, 0).onMenuItemClick(menuItem(R.menu.popup_expense_rv, R.id.rvlMenu_expenses_delete));
        answer(YES);
        assertEquals(0, count(Note.class));
        assertEquals(0, grid(main).getAdapter().getItemCount());
    }

    @Test
    public void savingStoresANewNoteAndAnEditKeepsIdAndCreationDate() {
        AddEditNote editor = editor(new Intent());
        type(editor, R.id.aen_noteTitle, "Cement");
        type(editor, R.id.aen_noteDescription, "Order 20 bags");
        // The toolbar check saves like the Save button and closes the editor.
        editor.findViewById(R.id.saveCheck_aen).performClick();
        assertTrue(editor.isFinishing());
        Note saved = Realm.getDefaultInstance().where(Note.class).findFirst();
        assertEquals("Cement", saved.getTitle());
        assertEquals("Order 20 bags", saved.getDescription());
        // Kept so the later update can be shown to leave the creation date untouched.
        Date created = saved.getCreatedAt();

        // Update mode needs both isNewNote false and the stored id; only the description is
        // retyped, so the title has to survive from the loaded note.
        AddEditNote edit = editor(new Intent().putExtra("isNewNote", false).putExtra("_id", saved.getId().toHexString()));
        type(edit, R.id.aen_noteDescription, "Order 30 bags");
        edit.findViewById(R.id.aen_saveBtn).performClick();
        // One note remains, so the edit replaced the record under the same id rather than adding
        // one.
        assertEquals(1, count(Note.class));
        Note edited = find(Note.class, saved.getId());
        assertEquals("Cement", edited.getTitle());
        assertEquals("Order 30 bags", edited.getDescription());
        assertEquals(created, edited.getCreatedAt());
    }

    @Test
    public void anEmptyDescriptionIsRefused() {
        AddEditNote editor = editor(new Intent());
        type(editor, R.id.aen_noteTitle, "Cement");
        // With only the title typed, the save is stopped: a toast is shown, the editor stays open
        // and no Note is written.
        editor.findViewById(R.id.aen_saveBtn).performClick();
        assertEquals("Fields should not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(0, count(Note.class));
    }

    @Test
    public void thePickedColourIsShownAndSaved() {
        AddEditNote editor = editor(new Intent());
        // Clicking the colour row opens the picker as a DialogFragment, taken here as the editor's
        // first fragment; idle lets the fragment transaction run before its dialog is read.
        editor.findViewById(R.id.aen_llayout2).performClick();
        idle();
        // Each swatch is found by its content description, the hex text of its colour.
        View swatch = findByDescription(((androidx.fragment.app.DialogFragment) editor.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView(), "#ff7979");
        swatch.performClick();
        idle();
        assertEquals(Color.parseColor("#ff7979"), editor.selectedColor);
        type(editor, R.id.aen_noteTitle, "Cement");
        type(editor, R.id.aen_noteDescription, "Order 20 bags");
        editor.findViewById(R.id.aen_saveBtn).performClick();
        // The cast makes the stored colour compare as an int against the value from
        // Color.parseColor.
        assertEquals(Color.parseColor("#ff7979"), (int) Realm.getDefaultInstance().where(Note.class).findFirst().getColor());
    }

    /**
     * Collects each view under root whose content description matches the text and returns the
     * first; with no match, get(0) throws IndexOutOfBoundsException and the test fails there.
     */
    private static View findByDescription(View root, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void toolbarBackLeavesWithoutSaving() {
        AddEditNote editor = editor(new Intent());
        type(editor, R.id.aen_noteTitle, "Cement");
        // The toolbar's navigation button discards the typed title: the editor finishes and no
        // Note is written.
        navigationButton(editor.findViewById(R.id.toolbar_aen)).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(0, count(Note.class));
    }
}
