/*
 * Saves the project form on click. It reads each field from the activity, flags empty required
 * fields, and otherwise builds a Project, writes it to the activity's Realm and goes back. With
 * isEdit true the project is copied in a transaction with a fresh creation time. With it false the
 * old project's id, creation time and employees carry over through RealmWriter.saveProjectChecked.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.ui.AddEditProject;

import app.ads.ConsentHelper;
import app.ads.RealmWriter;
import app.model.Project;
import shared.outline.text.input.InputText;

import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmList;

public final class SaveProjectListener implements View.OnClickListener {
    public final AddEditProject activity;
    public final boolean isEdit;

    public SaveProjectListener(AddEditProject activity, boolean isEdit) {
        this.activity = activity;
        this.isEdit = isEdit;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout projectNameTextLayout = activity.projectNameTextLayout;
        String name = InputText.textOf(projectNameTextLayout);
        TextInputLayout projectDescriptionTextLayout = activity.projectDescriptionTextLayout;
        String description = InputText.textOf(projectDescriptionTextLayout);
        TextInputLayout projectLocationTextLayout = activity.projectLocationTextLayout;
        // This is the location field's text, stored through setLocation.
        String projectReporter = InputText.textOf(projectLocationTextLayout);
        TextInputLayout clientNameTextLayout = activity.clientNameTextLayout;
        String clientName = InputText.textOf(clientNameTextLayout);
        TextInputLayout clientPhoneTextLayout = activity.clientPhoneTextLayout;
        String clientPhone = InputText.textOf(clientPhoneTextLayout);
        // The budget is read from the layout's EditText directly. If the layout has none,
        // requireNonNull throws out of onClick before any validation or toast.
        EditText editText = activity.getProjectBudgetTextLayout().getEditText();
        Objects.requireNonNull(editText);
        String budget = editText.getText().toString();
        TextInputLayout startDateTextLayout = activity.startDateTextLayout;
        String startDate = InputText.textOf(startDateTextLayout);
        TextInputLayout endDateTextLayout = activity.endDateTextLayout;
        String endDate = InputText.textOf(endDateTextLayout);
        TextInputLayout clientMailTextLayout = activity.clientMailTextLayout;
        String clientMail = InputText.textOf(clientMailTextLayout);
        boolean fieldsFilled = true;
        // Only these four fields are required. Phone, mail, location and budget may be empty.
        if ("".equals(name) || "".equals(description) || "".equals(startDate) || "".equals(endDate))
            fieldsFilled = false;
        if (fieldsFilled) {
            Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
            try {
                // Both dates must match dd-MM-yyyy, the pattern DateRangeSelectionListener writes.
                // A ParseException skips the write and is reported below.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                // No time zone is set on this format, so each day parses to local midnight in the
                // device's default zone.
                Date startDe = sdf.parse(startDate);
                Objects.requireNonNull(startDe);
                Date endDe = sdf.parse(endDate);
                Objects.requireNonNull(endDe);
                // A fresh RealmWriter replaces the activity's dbHelper on every save, and the
                // isEdit false branch reads it back from there.
                activity.dbHelper = new RealmWriter();
                Project project = new Project(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
                project.setName(name);
                project.setDescription(description);
                project.setLocation(projectReporter);
                project.setStartDate(startDe);
                project.setEndDate(endDe);
                project.setClientName(clientName);
                project.setClientContact(clientPhone);
                project.setClientMail(clientMail);
                // An empty budget keeps the model's default. Non-numeric text throws
                // NumberFormatException, which aborts the save and is reported below.
                if (!"".equals(budget))
                    project.setBudget(Float.parseFloat(budget));
                // Formatting now and parsing it back drops the milliseconds, so 10:15:30.750
                // becomes 10:15:30.000. The quoted Z is literal text, so both steps use the
                // default zone and the instant moves only by that truncation.
                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
                Date now = new Date();
                project.setUpdatedAt(sdfs.parse(sdfs.format(now)));
                if (isEdit) {
                    project.setCreatedAt(sdfs.parse(sdfs.format(now)));
                    Realm realm = activity.realm;
                    // Write the project in its own transaction; a failed write is cancelled and
                    // reported below, and the screen stays open.
                    try {
                        realm.beginTransaction();
                        // copyToRealmOrUpdate inserts the project, or overwrites a stored object
                        // that has the same primary key.
                        realm.copyToRealmOrUpdate(project);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        if (realm.isInTransaction())
                            realm.cancelTransaction();
                        // It is rethrown so the outer catch logs it, and the realm close, the ad
                        // and the back press are skipped.
                        throw e;
                    }
                } else {
                    // The old project's folders are appended to the new project's list. This is
                    // skipped when either list is null.
                    RealmList obtainedFolders = activity.getOldProject().getEmployees();
                    if (obtainedFolders != null) {
                        AbstractList foldersInList = project.getEmployees();
                        if (foldersInList != null) {
                            foldersInList.addAll(obtainedFolders);
                        }
                    }

                    // The done flag is only ever set to TRUE here. An unchecked box leaves
                    // whatever value the constructor gave it.
                    if (activity.getCheckBox().isChecked()) {
                        project.setDone(Boolean.TRUE);
                    }

                    // Carrying over the old id and creation time keeps the stored project's
                    // identity and its original creation time.
                    project.assignObjectId(activity.getOldProject().getId());
                    project.setCreatedAt(activity.getOldProject().getCreatedAt());
                    RealmWriter realmWriter = activity.dbHelper;
                    Realm realm = activity.realm;
                    // A false return is turned into an exception so the outer catch reports it
                    // like any other failure.
                    if (!realmWriter.saveProjectChecked(realm, project))
                        throw new IllegalStateException("The project was not written");
                }

                // The realm is closed after either write path, before the ad and the back press
                // run.
                BaseRealm realm = activity.realm;
                realm.close();
                Log.d(activity.tag, "On Success: Project Written Successfully!");
                // Show the interstitial ad on roughly one save in five.
                if (((int) System.currentTimeMillis()) % 5 == 0) {
                    ConsentHelper consentHelper = activity.gdprHelper;
                    InterstitialAd interstitialAd = consentHelper.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    } else {
                        // A missing ad is only logged, and the save still finishes with the back
                        // press below.
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
                // This is reached only after a successful write, and it leaves the form as the
                // system back button would.
                activity.getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception e) {
                // Parse, number-format and Realm errors and the IllegalStateException all land
                // here, and the toast is the user's only feedback.
                Log.d(activity.tag, "On Error: Error in saving project! : " + e);
                Toast.makeText(activity, "Error in saving project", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Fields should not be empty", Toast.LENGTH_SHORT).show();
            // Each empty required field gets its own error, so several can be flagged at once.
            if ("".equals(name)) {
                projectNameTextLayout.setError("Name is required");
            }
            if ("".equals(description)) {
                projectDescriptionTextLayout.setError("Description is required");
            }
            if ("".equals(startDate)) {
                startDateTextLayout.setError("Date is required");
            }
            if ("".equals(endDate)) {
                endDateTextLayout.setError("Date is required");
            }
        }
    }
}
