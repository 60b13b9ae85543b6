/*
 * Validates and saves the employee form. A click reads six fields as strings. Name, designation
 * and basic pay must be non-empty, otherwise each empty one gets an inline error. A new employee
 * gets an added date at seconds precision and is written inside a realm transaction. An edited one
 * takes the old employee's projects, id and added date and is written through saveEmployeeChecked.
 * On success the realm is closed, an interstitial ad is sometimes shown and the screen closes. Any
 * exception is logged and shown as a toast, and the screen stays open.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.ui.AddEditEmployee;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ads.RealmWriter;
import app.model.Folder;

import io.realm.Realm;
import io.realm.RealmList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Save handler for the Add/Edit Employee screen.
 * {@code isNewEmployee} is true if the user entered data for a new employee.
 */
public final class SaveEmployeeListener implements View.OnClickListener {
    private final AddEditEmployee activity;
    /**
     * Chooses the write path: true stores a fresh record, false rewrites the activity's old
     * employee.
     */
    private final boolean isNewEmployee;

    public SaveEmployeeListener(AddEditEmployee activity, boolean isNewEmployee) {
        this.activity = activity;
        this.isNewEmployee = isNewEmployee;
    }

    @Override
    public final void onClick(View view) {

        String pay;
        String address;
        EditText nameText = activity.nameLayout.getEditText();
        // A missing edit text yields the text "null", not an empty string, because String.valueOf
        // prints a null reference that way. Such a field passes the emptiness check below.
        String name = String.valueOf(nameText == null ? null : nameText.getText());
        EditText designationText = activity.designationLayout.getEditText();
        String designation =
                String.valueOf(designationText == null ? null : designationText.getText());
        EditText phoneText = activity.phoneLayout.getEditText();
        String phoneNo = String.valueOf(phoneText == null ? null : phoneText.getText());
        EditText mailText = activity.mailLayout.getEditText();
        String mail = String.valueOf(mailText == null ? null : mailText.getText());
        EditText payText = activity.getBasicPayLayout().getEditText();
        pay = String.valueOf(payText == null ? null : payText.getText());
        EditText addressText = activity.addressLayout.getEditText();
        address = String.valueOf(addressText == null ? null : addressText.getText());

        // Only these three fields are required, so phone, mail and address may be empty.
        // Whitespace-only text counts as filled, since the check is exact equality with "".
        if (!Intrinsics.areEqual(name, "") && !Intrinsics.areEqual(designation, "") && !Intrinsics.areEqual(pay, "")) {
            try {
                SimpleDateFormat sdf =
                        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
                Date today = new Date();

                activity.realmWriter = new RealmWriter();
                Folder employee = new Folder();
                employee.setEmployeeName(name);
                employee.setEmployeeDesignation(designation);
                employee.setEmployeeMail(mail);
                employee.setEmployeeAddress(address);
                employee.setEmployeePhone(phoneNo);

                if (!Intrinsics.areEqual(pay, "")) {
                    // A non-number such as "12a" throws NumberFormatException. The outer catch
                    // reports it, and nothing is saved.
                    employee.setEmployeeBasicPay(Float.parseFloat(pay));
                }

                if (isNewEmployee) {
                    // Formatting and then parsing drops the milliseconds, so 12:30:45.678 becomes
                    // 12:30:45.000.
                    employee.setAddedAt(sdf.parse(sdf.format(today)));
                    if (activity.realmWriter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("helper");
                        throw null;
                    }
                    Realm realm = activity.realm;
                    if (realm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("realm");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(realm, "realm");
                    Intrinsics.checkNotNullParameter(employee, "employee");
                    // store the new employee; a failure is cancelled and reported below
                    try {
                        // An exception here skips the code below, so the realm stays open and the
                        // screen stays as it was.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(employee);
                        realm.commitTransaction();
                    } catch (Exception e) {
                        // The transaction is cancelled only when one is open, so a failed
                        // beginTransaction is not followed by a cancel. Rethrowing sends the
                        // original exception to the outer catch.
                        if (realm.isInTransaction())
                            realm.cancelTransaction();
                        throw e;
                    }
                } else {
                    // add the old employee's projects to this instance's project list
                    RealmList projects = activity.getOldEmployee().getProjects();
                    if (projects != null) {
                        RealmList oldProjects = employee.getProjects();
                        if (oldProjects != null) {
                            oldProjects.addAll(projects);
                        }
                    }
                    //hold on to the original object id
                    employee.setObjectId(activity.getOldEmployee().getId());
                    //keep the original date
                    employee.setAddedAt(activity.getOldEmployee().getAddedAt());
                    // At this point the edited object carries the old id, added date and projects,
                    // so saveEmployeeChecked receives a full replacement for the stored employee.
                    RealmWriter helper = activity.realmWriter;
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("helper");
                        throw null;
                    }
                    Realm realm = activity.realm;
                    if (realm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("realm");
                        throw null;
                    }
                    // A false result becomes an exception so it takes the same path as a thrown
                    // one: it is logged and toasted, and the realm stays open.
                    if (!helper.saveEmployeeChecked(realm, employee))
                        throw new IllegalStateException("The employee was not written");
                }

                // The realm closes only after a successful write. The ad and the back navigation
                // follow it, so neither happens when saving failed.
                if (activity.realm != null) {
                    activity.realm.close();
                    Log.d(activity.tag, "On Success: Employee Written Successfully!");

                    // Roughly one save in five shows an ad. The millisecond clock is cut to an
                    // int, and only a remainder of zero passes, so 1234565 passes and 1234566 does
                    // not. A negative cut value still passes on multiples of five.
                    if ((int) System.currentTimeMillis() % 5 == 0) {
                        if (activity.adHelper == null) {
                            // This call always throws, so a null holder never reaches the
                            // dereference below. The catch at the end reports it.
                            Intrinsics.throwUninitializedPropertyAccessException("gdprHelper");
                        }
                        InterstitialAd ad = activity.adHelper.interstitialAd;
                        // A null ad means none is loaded yet. The save still counts as done and
                        // the screen still closes.
                        if (ad != null) {
                            ad.show(activity);
                        } else {
                            String message = "The interstitial ad wasn't ready yet.";
                            Log.d("TAG", message);
                        }
                    }

                    // Leaving through the dispatcher runs any registered back callbacks instead of
                    // just finishing the activity.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("realm");
                throw null;
            } catch (Exception e) {
                // Every failure, including bad pay input, is logged and shown to the user.
                Log.d(activity.tag, Intrinsics.stringPlus("On Error: Error in saving employee data! : ", e));
                Toast.makeText(activity, "Error in saving employee", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When validation fails, nothing is written. Each empty required field gets its own
            // error, so several errors can show at once.
            Toast.makeText(activity, "Fields should not be empty", Toast.LENGTH_SHORT).show();

            if (Intrinsics.areEqual(name, "")) {
                TextInputLayout layout = activity.nameLayout;
                // throwUninitializedPropertyAccessException always throws, so a null layout never
                // reaches setError.
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("empNameLayout");
                }
                layout.setError("Name is required");
            }

            if (Intrinsics.areEqual(designation, "")) {
                TextInputLayout layout = activity.designationLayout;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("empDesignationLayout");
                }
                layout.setError("Designation is required");
            }

            if (Intrinsics.areEqual(pay, "")) {
                activity.getBasicPayLayout().setError("Basic pay is required");
            }
        }
    }
}
