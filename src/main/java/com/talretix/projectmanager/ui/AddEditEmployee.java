/*
 * Screen for creating or editing an employee, stored in Realm as a Folder object. onCreate binds
 * the layouts and inputs and shows the currency symbol from preferences on the pay field. When the
 * intent's isNewEmployee extra is false, it loads the Folder whose _id matches the intent's "_id"
 * string and copies its fields into the inputs. The click listeners receive this activity and
 * reach its views through the public fields and getters; only the save listener also gets the
 * isNewEmployee flag. The realm opened in onCreate is shared with them, and onActivityResult fills
 * name and phone from a picked contact.
 */
package com.talretix.projectmanager.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.talretix.projectmanager.R;

import app.ads.ConsentHelper;
import app.ads.RealmWriter;

import app.model.Folder;

import app.ui.listeners.EmployeeBackButtonListener;
import app.ui.listeners.EmployeeBackPressListener;
import app.ui.listeners.EmployeeButtonForwarder;
import app.ui.listeners.PhoneIconClickListener;
import app.ui.listeners.SaveEmployeeListener;
import app.util.MiscUtilKt;

import io.realm.Realm;
import io.realm.RealmQuery;

import org.bson.types.ObjectId;

public final class AddEditEmployee extends AppCompatActivity {

	public final String tag = AddEditEmployee.class.getSimpleName();

	public TextInputLayout nameLayout;

	public TextInputLayout designationLayout;

	public TextInputLayout phoneLayout;

	public TextInputLayout mailLayout;

	public TextInputLayout basicPayLayout;

	public TextInputLayout addressLayout;

	public TextInputEditText nameInput;

	public TextInputEditText designationInput;

	public TextInputEditText phoneInput;

	public TextInputEditText mailInput;

	public TextInputEditText basicPayInput;

	public TextInputEditText addressInput;

	public Toolbar toolbar;

	public MaterialButton cancelButton;

	public MaterialButton saveButton;
	public ImageView saveCheckIcon;
	/**
	 * Default Realm instance opened in onCreate and used for the edit lookup.
	 */
	public Realm realm;
	/**
	 * Record being edited; set only when isNewEmployee is false and the lookup succeeds, otherwise
	 * it stays null.
	 */
	public Folder oldEmployee;
	public RealmWriter realmWriter;
	public ConsentHelper adHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_add_edit_employee);

		realm = Realm.getDefaultInstance();

		nameLayout = findViewById(R.id.aee_empNameLayout);

		designationLayout = findViewById(R.id.aee_empDesignationLayout);

		phoneLayout = findViewById(R.id.aee_empPhoneLayout);

		mailLayout = findViewById(R.id.aee_empMailLayout);

		basicPayLayout = findViewById(R.id.aee_empBasicPayLayout);

		addressLayout = findViewById(R.id.aee_empAddressLayout);

		nameInput = findViewById(R.id.aee_empName);

		designationInput = findViewById(R.id.aee_empDesignation);

		phoneInput = findViewById(R.id.aee_empPhone);

		mailInput = findViewById(R.id.aee_empMail);

		basicPayInput = findViewById(R.id.aee_empBasicPay);

		addressInput = findViewById(R.id.aee_empAddress);

		toolbar = findViewById(R.id.toolbar_aee);

		cancelButton = findViewById(R.id.aee_btn_cancel);

		saveButton = findViewById(R.id.aee_btn_save);

		saveCheckIcon = findViewById(R.id.aee_btn_saveCheck);

		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayHomeAsUpEnabled(true);

		toolbar.setNavigationOnClickListener(new EmployeeBackButtonListener(this));

		// symbol_before_value defaults to true, so with no stored value the symbol from
		// currency_symbol, or its built-in default, becomes a prefix rather than a suffix.
		if (MiscUtilKt.getBoolean("symbol_before_value", true))
			getBasicPayLayout().setPrefixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
		else getBasicPayLayout().setSuffixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));

		ConsentHelper consentHelper = new ConsentHelper(this, null, null, getResources().getString(R.string.interstitial_2));
		adHelper = consentHelper;

		adHelper.requestConsentInfo();

		// A missing extra counts as true, so an intent without isNewEmployee opens an empty form
		// for a new employee.
		boolean isNewEmployee = getIntent().getBooleanExtra("isNewEmployee", true);

		if (!isNewEmployee) {
			getSupportActionBar().setTitle("Edit Employee");
			getSaveButton().setText("Update");

			String objId = getIntent().getStringExtra("_id");

			Log.d("Edit Employee id", objId);
			// A malformed id makes the ObjectId constructor throw; the exception is only logged
			// and oldEmployee keeps its previous value.
			try {
				ObjectId objectId = new ObjectId(objId);

				RealmQuery<Folder> query = realm.where(Folder.class);

				query.equalTo("_id", objectId);

				// findFirst returns the managed object from this realm, or null when no Folder has
				// that _id.
				Folder objectToUpdate = query.findFirst();

				Folder employee = objectToUpdate;

				oldEmployee = employee;
			} catch (Exception e) {
				Log.d("Exception :", e.toString());
			}

			nameInput.setText(getOldEmployee().getEmployeeName());
			designationInput.setText(getOldEmployee().getEmployeeDesignation());
			mailInput.setText(getOldEmployee().getEmployeeMail());
			addressInput.setText(getOldEmployee().getEmployeeAddress());

			// Phone and basic pay are null-checked first, because String.valueOf on a null object
			// would put the text "null" into the field.
			if (getOldEmployee().getEmployeePhone() != null)
				phoneInput.setText(String.valueOf(getOldEmployee().getEmployeePhone()));

			if (getOldEmployee().getEmployeeBasicPay() != null)
				basicPayInput.setText(String.valueOf(getOldEmployee().getEmployeeBasicPay()));
		}

		phoneLayout.setEndIconOnClickListener(new PhoneIconClickListener(this));

		cancelButton.setOnClickListener(new EmployeeBackPressListener(this));
		saveCheckIcon.setOnClickListener(new EmployeeButtonForwarder(this));
		// Of the four listeners, only the save listener receives isNewEmployee; the others get
		// just this activity.
		saveButton.setOnClickListener(new SaveEmployeeListener(this, isNewEmployee));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A save closes the realm already; leaving without saving closes it here.
		if (!realm.isClosed())
			realm.close();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled; any other code or result leaves the
		// inputs as they are.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				Uri contactData = data.getData();
				// The query asks for all columns of the returned contact URI, and the cursor is
				// moved to its first row before reading.
				Cursor c = getContentResolver().query(contactData, null, null, null, null);

				c.moveToFirst();

				// getColumnIndexOrThrow throws IllegalArgumentException when the result has no
				// such column.
				String number = c.getString(c.getColumnIndexOrThrow(Phone.NUMBER));

				String name = c.getString(c.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
				// The cursor is closed before the views are updated, so only the two copied
				// strings are used afterwards.
				c.close();
				// The picked contact overwrites both the name and the phone input, replacing
				// anything typed earlier.
				EditText editText = this.nameInput;
				editText.setText(name);
				EditText phoneInput = this.phoneInput;
				phoneInput.setText(number);
			}
		}
	}

	/**
	 * Public accessors; onCreate also reads the save button, pay layout and loaded record through
	 * them.
	 */
	public final MaterialButton getSaveButton() {
		return this.saveButton;
	}

	public final TextInputLayout getBasicPayLayout() {
		return this.basicPayLayout;
	}

	public final Folder getOldEmployee() {
		return this.oldEmployee;
	}
}
