/*
 * Provides the form screen for creating a project or editing one stored in the default Realm.
 * onCreate opens the Realm, binds every view and puts the currency symbol before or after the
 * budget from settings. In edit mode it loads the project named by the "_id" extra and fills the
 * form from it. Button and icon clicks go to listener objects built with this activity, and a
 * contact picked from the picker comes back through onActivityResult to fill the client name and
 * phone. The Realm opened in onCreate is closed in onDestroy unless it is already closed.
 */
package com.talretix.projectmanager.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import app.util.MiscUtilKt;
import app.ads.ConsentHelper;
import app.ads.RealmWriter;
import app.model.Project;
import app.ui.listeners.BackPressClickListener;
import app.ui.listeners.OpenDateRangePickerListener;
import app.ui.listeners.PickContactListener;
import app.ui.listeners.ProjectEditorCancelListener;
import app.ui.listeners.ProjectButtonForwardListener;
import app.ui.listeners.SaveProjectListener;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.bson.types.ObjectId;

/**
 * Each listener receives this activity in its constructor, so it can reach the public views, state
 * fields and getters below.
 */
public final class AddEditProject extends AppCompatActivity
{
    public final Button getBtnSave()
    {
        return btnSave;
    }

    public final CheckBox getCheckBox()
    {
        return checkBox;
    }

    public final Project getOldProject()
    {
        return oldProject;
    }

    public final TextInputLayout getProjectBudgetTextLayout()
    {
        return projectBudgetTextLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Fills the client fields from the picked contact
        if (requestCode == 1 && resultCode == -1) {
            Objects.requireNonNull(intent);
            Uri uri = intent.getData();
            ContentResolver cr = getContentResolver();
            // A null projection returns all columns of the picked row, and requireNonNull throws
            // if the resolver returns no cursor.
            Cursor cursor = cr.query(uri, null, null, null, null);
            Objects.requireNonNull(cursor);
            // Only the first row of the result is read.
            cursor.moveToFirst();

            // getColumnIndexOrThrow throws IllegalArgumentException when the row has no column
            // with the given name.
            String phoneNo = cursor.getString(
                    cursor.getColumnIndexOrThrow("data1"));

            String name = cursor.getString(
                    cursor.getColumnIndexOrThrow("display_name"));
            // Both values are already copied into strings, so the cursor can be closed before the
            // fields are set.
            cursor.close();

            clientName.setText(name);
            clientPhone.setText(phoneNo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_project);

        // This one Realm instance serves the whole activity and stays in the realm field until
        // onDestroy.
        Realm defaultRealm = Realm.getDefaultInstance();
        realm = defaultRealm;

        this.toolbar = this.findViewById(R.id.toolbar_aep);

        this.btnCancel = this.findViewById(R.id.aep_btn_Cancel);

        this.btnSave = this.findViewById(R.id.aep_btn_save);

        this.btnDatePicker = this.findViewById(R.id.aep_dateRange);

        this.checkBox = this.findViewById(R.id.aep_checkBox);

        this.btnSaveCheck = this.findViewById(R.id.aep_btn_saveCheck);

        this.startDate = this.findViewById(R.id.aep_startDate);

        this.endDate = this.findViewById(R.id.aep_endDate);

        this.projectName = this.findViewById(R.id.aep_projectname);

        this.projectLocation = this.findViewById(R.id.aep_projectlocation);

        this.projectDescription = this.findViewById(R.id.aep_projectdescription);

        this.clientName = this.findViewById(R.id.aep_clientname);

        this.clientPhone = this.findViewById(R.id.aep_clientPhone);

        this.projectBudget = this.findViewById(R.id.aep_projectbudget);

        this.clientMail = this.findViewById(R.id.aep_clientmail);

        this.projectNameTextLayout = this.findViewById(R.id.aep_text_input_project_name);

        this.projectLocationTextLayout = this.findViewById(R.id.aep_text_input_project_location);

        this.projectDescriptionTextLayout = this.findViewById(R.id.aep_text_input_project_description);

        this.clientNameTextLayout = this.findViewById(R.id.aep_text_input_client_name);

        this.clientPhoneTextLayout = this.findViewById(R.id.aep_text_input_client_phone);

        this.projectBudgetTextLayout = this.findViewById(R.id.aep_text_input_project_budget);

        this.startDateTextLayout = this.findViewById(R.id.aep_text_input_project_start_date);

        this.endDateTextLayout = this.findViewById(R.id.aep_text_input_project_end_date);

        this.clientMailTextLayout = this.findViewById(R.id.aep_text_input_client_mail);

        this.setSupportActionBar(this.toolbar);
        // The action bar is read only after setSupportActionBar has installed the toolbar, and
        // requireNonNull throws if there is still none.
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);

        actionBar.setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new BackPressClickListener(this));

        // "symbol_before_value" defaults to true, which puts the symbol before the number as a
        // prefix, and false makes it a suffix. Both branches read "currency_symbol" with the same
        // fixed default.
        if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
            this.getProjectBudgetTextLayout().setPrefixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
        } else {
            this.getProjectBudgetTextLayout().setSuffixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
        }

        // Built with two null arguments and the interstitial unit string. The consent request
        // starts at once and the helper is kept in gdprHelper.
        ConsentHelper consentHelper = new ConsentHelper(this, null, null, this.getResources().getString(R.string.interstitial_1));
        this.gdprHelper = consentHelper;
        consentHelper.requestConsentInfo();

        // A missing extra counts as a new project, so an intent with no extras opens an empty
        // create form. The same flag goes to SaveProjectListener at the end.
        boolean isNewProject = this.getIntent().getBooleanExtra("isNewProject", true);
        if (!isNewProject) {
            actionBar = this.getSupportActionBar();
            Objects.requireNonNull(actionBar);

            actionBar.setTitle("Edit Project");
            this.getBtnSave().setText("Update");
            // Edit mode needs the "_id" extra, and requireNonNull throws when it is absent.
            String projectId = this.getIntent().getStringExtra("_id");
            Objects.requireNonNull(projectId);

            Log.d("Edit Project id", projectId);

            // A string that is not a valid ObjectId, or an id with no matching project, is caught
            // here and only logged, so oldProject keeps its earlier value.
            try {
                ObjectId objectId = new ObjectId(projectId);

                Realm realmInstance = this.realm;
                // Matches on the "_id" field, and findFirst returns the first match or null.
                RealmQuery<Project> query = realmInstance.where(Project.class);
                query.equalTo("_id", objectId);
                Project project = (Project) query.findFirst();

                Objects.requireNonNull(project);
                this.oldProject = project;
            } catch (Exception e) {
                Log.d("Exception :", e.toString());
            }

            // The checkbox appears only in edit mode. Boolean.TRUE.equals leaves it unchecked when
            // isDone is false or null.
            this.getCheckBox().setVisibility(View.VISIBLE);
            if (Boolean.TRUE.equals(this.getOldProject().isDone())) {
                this.getCheckBox().setChecked(true);
            }

            projectName.setText(this.getOldProject().getName());
            projectDescription.setText(this.getOldProject().getDescription());
            projectLocation.setText(this.getOldProject().getLocation());
            clientName.setText(this.getOldProject().getClientName());
            clientMail.setText(this.getOldProject().getClientMail());

            // Dates appear as two-digit day, two-digit month and four-digit year, joined by
            // hyphens with the English locale. Both start and end dates must be set, or
            // requireNonNull throws.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            Date date = this.getOldProject().getStartDate();
            Objects.requireNonNull(date);
            startDate.setText(dateFormat.format(date));

            date = this.getOldProject().getEndDate();
            Objects.requireNonNull(date);
            endDate.setText(dateFormat.format(date));

            // Contact and budget are optional, so a null value leaves its field empty. Otherwise
            // String.valueOf writes the stored value as text.
            if (this.getOldProject().getClientContact() != null) {
                clientPhone.setText(String.valueOf(this.getOldProject().getClientContact()));
            }

            if (this.getOldProject().getBudget() != null) {
                projectBudget.setText(String.valueOf(this.getOldProject().getBudget()));
            }
        }

        // The listeners are attached after the edit fields are filled, and each one gets this
        // activity.
        clientPhoneTextLayout.setEndIconOnClickListener(new PickContactListener(this));
        btnDatePicker.setOnClickListener(new OpenDateRangePickerListener(this));
        btnCancel.setOnClickListener(new ProjectEditorCancelListener(this));
        btnSaveCheck.setOnClickListener(new ProjectButtonForwardListener(this));

        // The save listener gets the isNewProject flag, so one button serves both the create and
        // the update path.
        this.getBtnSave().setOnClickListener(new SaveProjectListener(this, isNewProject));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A save closes the realm already; leaving without saving closes it here.
        if (!realm.isClosed())
            realm.close();
    }

    /**
     * Opened in onCreate and closed in onDestroy if still open.
     */
    public Realm realm;
    public final String tag = AddEditProject.class.getSimpleName();
    public RealmWriter dbHelper;
    /**
     * The project loaded for editing. It stays null in create mode.
     */
    public Project oldProject;
    public Toolbar toolbar;
    public Button btnCancel;
    public Button btnSave;
    public ImageView btnDatePicker;
    public CheckBox checkBox;
    public ImageView btnSaveCheck;
    public TextInputEditText startDate;
    public TextInputEditText endDate;
    public TextInputEditText projectName;
    public TextInputEditText projectLocation;
    public TextInputEditText projectDescription;
    public TextInputEditText clientName;
    public TextInputEditText clientPhone;
    public TextInputEditText projectBudget;
    public TextInputEditText clientMail;
    public TextInputLayout projectNameTextLayout;
    public TextInputLayout projectLocationTextLayout;
    public TextInputLayout projectDescriptionTextLayout;
    public TextInputLayout clientNameTextLayout;
    public TextInputLayout clientPhoneTextLayout;
    public TextInputLayout projectBudgetTextLayout;
    public TextInputLayout startDateTextLayout;
    public TextInputLayout endDateTextLayout;
    public TextInputLayout clientMailTextLayout;
    /**
     * The consent helper created in onCreate.
     */
    public ConsentHelper gdprHelper;
}
