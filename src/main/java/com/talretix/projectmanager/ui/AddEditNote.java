/*
 * Screen for creating or editing a Note stored in Realm, with a title, a description and a colour.
 * An instance initializer sets a default colour, and onCreate tints both colour views with it.
 * When the isNewNote extra is false, onCreate loads the Note whose _id matches the intent's "_id"
 * string, fills the inputs and replaces the colour with the saved one. selectedColor, oldNote and
 * realm are public state shared with the click listeners, which receive this activity; the save
 * listener also gets the isNewNote flag.
 */
package com.talretix.projectmanager.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talretix.projectmanager.R;

import app.ads.ConsentHelper;
import app.ads.RealmWriter;

import app.model.Note;

import app.ui.listeners.ColorPickerClickListener;
import app.ui.listeners.NoteBackPressListener;
import app.ui.listeners.NoteSaveForwarder;
import app.ui.listeners.SaveNoteClickListener;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.bson.types.ObjectId;

public final class AddEditNote extends AppCompatActivity {

	public final String tag = AddEditNote.class.getSimpleName();

	public Toolbar toolbar;

	public EditText titleInput;

	public EditText descriptionInput;

	public View colorView1;

	public View colorView2;

	public LinearLayout colorPickerLayout;

	public Button saveButton;

	public ImageView saveCheckIcon;

	public Realm realm;

	/**
	 * Colour int used to tint both colour views; it starts from the initializer's default and is
	 * replaced by a loaded note's colour.
	 */
	public int selectedColor;

	/**
	 * Note being edited; it stays null for a new note or when the _id lookup fails.
	 */
	public Note oldNote;

	public RealmWriter dbHelper;

	public ConsentHelper adHelper;

	{
		// Runs before the constructor body and long before onCreate, so the first tint in onCreate
		// already has a value.
		selectedColor = Color.parseColor("#f6e58d");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_add_edit_note);

		Realm defaultRealm = Realm.getDefaultInstance();

		realm = defaultRealm;

		toolbar = findViewById(R.id.toolbar_aen);

		saveCheckIcon = findViewById(R.id.saveCheck_aen);

		saveButton = findViewById(R.id.aen_saveBtn);

		titleInput = findViewById(R.id.aen_noteTitle);

		descriptionInput = findViewById(R.id.aen_noteDescription);

		colorView1 = findViewById(R.id.aen_colorView1);

		colorView2 = findViewById(R.id.aen_colorView2);

		colorPickerLayout = findViewById(R.id.aen_llayout2);

		// Both views are always tinted together with the same colour.
		getColorView1().getBackground().setTint(selectedColor);
		getColorView2().getBackground().setTint(selectedColor);

		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayHomeAsUpEnabled(true);

		toolbar.setNavigationOnClickListener(new NoteBackPressListener(this));

		ConsentHelper consentHelper = new ConsentHelper(this, null, null, getResources().getString(R.string.interstitial_1));
		adHelper = consentHelper;

		adHelper.requestConsentInfo();

		// A missing extra counts as true, so an intent without isNewNote opens an empty form for a
		// new note.
		boolean isNewNote = getIntent().getBooleanExtra("isNewNote", true);

		if (!isNewNote) {
			getSupportActionBar().setTitle("Edit Note");
			getSaveButton().setText("Update");

			String objId = getIntent().getStringExtra("_id");

			Log.d("Edit Project id", objId);
			try {
				// A malformed id makes the ObjectId constructor throw; the exception is only
				// logged and oldNote keeps its previous value.
				ObjectId objectId = new ObjectId(objId);

				RealmQuery<Note> query = realm.where(Note.class);

				query.equalTo("_id", objectId);

				// findFirst returns the managed Note from this realm, or null when none has that
				// _id.
				Note objectToUpdate = query.findFirst();

				Note note = objectToUpdate;

				oldNote = note;
			} catch (Exception e) {
				Log.d("Exception :", e.toString());
			}

			titleInput.setText(getOldNote().getTitle());
			descriptionInput.setText(getOldNote().getDescription());

			// The stored Integer is unboxed into the int field and then re-applied to both views,
			// replacing the default tint set earlier in onCreate.
			Integer color = getOldNote().getColor();

			selectedColor = color;

			getColorView1().getBackground().setTint(selectedColor);
			getColorView2().getBackground().setTint(selectedColor);
		}

		colorPickerLayout.setOnClickListener(new ColorPickerClickListener(this));
		saveCheckIcon.setOnClickListener(new NoteSaveForwarder(this));
		saveButton.setOnClickListener(new SaveNoteClickListener(this, isNewNote));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A save closes the realm already; leaving without saving closes it here.
		if (!realm.isClosed())
			realm.close();
	}

	public final Button getSaveButton() {
		return this.saveButton;
	}

	public final View getColorView1() {
		return this.colorView1;
	}

	public final View getColorView2() {
		return this.colorView2;
	}

	public final Note getOldNote() {
		return this.oldNote;
	}

	/**
	 * The getters read these fields, so a view set here is the one that later tints go to.
	 */
	public final void setColorView1(View view) {
		this.colorView1 = view;
	}

	public final void setColorView2(View view) {
		this.colorView2 = view;
	}
}
