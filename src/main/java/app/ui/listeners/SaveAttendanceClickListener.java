/*
 * Saves one attendance record per selected employee when the add-attendance dialog's save button
 * is clicked. Advance and bonus are read from their fields into the shared float holders. Each
 * employee is then matched to a Session by employee, the activity's project id and the chosen
 * date: a match is rebuilt under its id and saved through saveAttendanceChecked, otherwise a new
 * Session goes through saveAttendance. Status, date and multiplier come from holders filled
 * elsewhere, and the activity's realm and dbHelper must be set.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.ConsentHelper;
import app.ads.RealmWriter;
import app.model.Folder;
import app.model.Project;
import app.model.Session;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.Date;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SaveAttendanceClickListener implements View.OnClickListener {
    /**
     * ADD ATTENDANCE DIALOG
     * Save Button Click method
     */

    public final FloatRef advanceHolder;
    public final TextInputLayout advanceLayout;
    /**
     * Like advanceHolder, this is written on each click and then read for every employee's
     * payment.
     */
    public final FloatRef bonusHolder;
    public final TextInputLayout bonusLayout;
    public final RealmList selectedEmployees;
    public final ProjectDetailsActivity activity;
    /**
     * The lookup matches createdAt exactly against this Date, so a different time of day finds no
     * existing record.
     */
    public final ObjectRef attendanceDateHolder;
    /**
     * The status String written into every record saved by this click.
     */
    public final ObjectRef attendanceHolder;
    public final Project projectHolder;
    /**
     * Scales each employee's basic pay in the payment formula.
     */
    public final FloatRef multiplierHolder;
    public final AlertDialog dialog;

    public SaveAttendanceClickListener(FloatRef advanceHolder, TextInputLayout advanceLayout, FloatRef bonusHolder, TextInputLayout bonusLayout, RealmList selectedEmployees, ProjectDetailsActivity activity, ObjectRef attendanceDateHolder, ObjectRef attendanceHolder, Project projectHolder, FloatRef multiplierHolder, AlertDialog dialog) {
        this.advanceHolder = advanceHolder;
        this.advanceLayout = advanceLayout;
        this.bonusHolder = bonusHolder;
        this.bonusLayout = bonusLayout;
        this.selectedEmployees = selectedEmployees;
        this.activity = activity;
        this.attendanceDateHolder = attendanceDateHolder;
        this.attendanceHolder = attendanceHolder;
        this.projectHolder = projectHolder;
        this.multiplierHolder = multiplierHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        float advance = 0.0F;
        TextInputLayout inputLayout = this.advanceLayout;
        EditText editText = inputLayout.getEditText();
        // An empty field counts as 0. Non-numeric text, in this field or the bonus field, shows a
        // message and ends the click before any employee is saved.
        try {
            // String.valueOf on a missing EditText gives "null", which is not empty and fails
            // parsing, so that case also shows the message.
            if (!Intrinsics.areEqual(String.valueOf(editText != null ? editText.getText() : null), "")) {
                editText = inputLayout.getEditText();
                // parseFloat trims whitespace and accepts signs and exponents such as "-3" or
                // "1e2".
                advance = Float.parseFloat(String.valueOf(editText != null ? editText.getText() : null));
            }
            // This is stored before the bonus is parsed, so a bonus error leaves the new advance
            // in the holder.
            advanceHolder.element = advance;

            float bonus = 0.0F;
            inputLayout = this.bonusLayout;
            editText = inputLayout.getEditText();
            if (!Intrinsics.areEqual(String.valueOf(editText != null ? editText.getText() : null), "")) {
                editText = inputLayout.getEditText();
                bonus = Float.parseFloat(String.valueOf(editText != null ? editText.getText() : null));
            }
            bonusHolder.element = bonus;
        } catch (NumberFormatException e) {
            Toast.makeText(view.getContext(), "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty selection saves nothing, but the ad check still runs and the dialog still
        // closes.
        Iterator iterator = this.selectedEmployees.iterator();

        while (iterator.hasNext()) {
            Folder employee;
            Session session1;
            employee = (Folder) iterator.next();
            Realm realm = this.activity.realm;
            RealmWriter dbHelper;
            Realm targetRealm;
            // An unset realm throws a Kotlin uninitialized-property exception before any query
            // runs.
            if (realm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("realm");
            }
            // A record counts as existing only when employee id, project id and createdAt all
            // match; only the first match is used.
            RealmQuery query = realm.where(Session.class);
            query.equalTo("employee._id", employee.getId());
            query.and();
            query.equalTo("project._id", this.activity.getProjectIdObjectId());
            query.and();
            query.equalTo("createdAt", (Date) attendanceDateHolder.element);
            session1 = (Session) query.findFirst();
            Session session;
            if (session1 != null) {
                // Overwrite the attendance already stored for this employee and date
                session = new Session(null, null, null, null, null, null, null, null, 255);
                // The new object takes the found record's id, so it has the same identity as the
                // stored one.
                session.assignObjectId(session1.getId());
                session.setStatus((String) attendanceHolder.element);
                session.setEmployee(employee);
                session.setProject(projectHolder);
                session.setDate((Date) attendanceDateHolder.element);
                session.setAdvance(advanceHolder.element);
                session.setBonus(bonusHolder.element);
                Float size = employee.getEmployeeBasicPay();
                // Basic pay 500 with multiplier 1.5, bonus 100 and advance 50 gives 500 × 1.5 +
                // 100 − 50 = 800; a null basic pay leaves the payment null.
                session.setPayment(size == null ? null : Float.valueOf(size * multiplierHolder.element + bonusHolder.element - advanceHolder.element));
                dbHelper = this.activity.dbHelper;
                if (dbHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                }

                targetRealm = this.activity.realm;
                if (targetRealm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("realm");
                }
                dbHelper.saveAttendanceChecked(targetRealm, session);
                // Skips the new-record path below for this employee.
                continue;
            }

            // No match: a fresh Session, with no id copied in, is filled the same way and saved
            // with saveAttendance.
            session1 = new Session(null, null, null, null, null, null, null, null, 255);
            session1.setStatus((String) attendanceHolder.element);
            session1.setEmployee(employee);
            session1.setProject(this.projectHolder);
            session1.setDate((Date) attendanceDateHolder.element);
            session1.setAdvance(this.advanceHolder.element);
            session1.setBonus(this.bonusHolder.element);
            session = session1;
            Float size = employee.getEmployeeBasicPay();
            session.setPayment(size == null ? null : Float.valueOf(size * multiplierHolder.element + bonusHolder.element - advanceHolder.element));
            dbHelper = this.activity.dbHelper;
            if (dbHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            }

            targetRealm = this.activity.realm;
            if (targetRealm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("realm");
            }
            dbHelper.saveAttendance(targetRealm, session);
        }

        // The cast binds before %, so the clock's low 32 bits are used; an ad is tried when that
        // value divides by five, about one save in five.
        int timeNow = (int) System.currentTimeMillis() % 5;
        if (timeNow == 0) {
            ConsentHelper gdprHelper = this.activity.adHelper;
            // An unset adHelper throws an uninitialized-property exception here.
            if (gdprHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gdprHelper");
            }
            InterstitialAd mInterstitialAd = gdprHelper.interstitialAd;
            // With no ad held, only a debug line is logged, and saving is not affected.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this.activity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

        }
        // The dialog closes only after every record is written; a parse error above returns early
        // and leaves it open.
        dialog.dismiss();
    }
}
