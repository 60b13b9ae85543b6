/*
 * Saves the attendance dialog when its button is clicked. The advance, bonus and payment fields
 * are parsed into their Ref holders, and a Session is built from them with the status, employee,
 * project and date holders. It is then written through a RealmWriter on the adapter's realm. When
 * attendanceDetail already holds a session, the new one takes its id and goes through
 * saveAttendanceChecked; otherwise saveAttendance stores it. A parse failure leaves the dialog
 * open.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import app.ads.RealmWriter;
import app.model.Folder;
import app.model.Project;
import app.model.Session;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SaveAttendanceClickListener implements View.OnClickListener {
    public final Ref.ObjectRef<Date>  attendanceDate;
    public final Ref.FloatRef bonus;
    public final TextInputLayout  advanceLayout;
    public final EmployeeAttendanceAdapter   dialog;
    public final Folder  employee;
    public final Ref.FloatRef advance;
    public final Project  project;
    public final Ref.ObjectRef<String>  attendance;
    public final AlertDialog alertDialog;
    public final Ref.FloatRef   todayPayment;
    public final TextInputLayout   todayPaymentLayout;
    public final Ref.ObjectRef<Session>  attendanceDetail;
    public final TextInputLayout bonusLayout;


    public SaveAttendanceClickListener(EmployeeAttendanceAdapter dialog, Ref.FloatRef  advance, TextInputLayout  advanceLayout, Ref.FloatRef  bonus, TextInputLayout bonusLayout, Ref.FloatRef todayPayment, TextInputLayout todayPaymentLayout, Ref.ObjectRef<Session>  attendanceDetail, Ref.ObjectRef<String> attendance, Folder  employee, Project project, Ref.ObjectRef<Date>  attendanceDate, AlertDialog  alertDialog) {
        this.dialog = dialog;
        this.advance = advance;
        this.advanceLayout = advanceLayout;
        this.bonus = bonus;
        this.bonusLayout = bonusLayout;
        this.todayPayment = todayPayment;
        this.todayPaymentLayout = todayPaymentLayout;
        this.attendanceDetail = attendanceDetail;
        this.attendance = attendance;
        this.employee = employee;
        this.project = project;
        this.attendanceDate = attendanceDate;
        this.alertDialog = alertDialog;
    }

    @Override
    public final  void onClick( View view) {
         Intrinsics.checkNotNullParameter(dialog, "this$0");
         Intrinsics.checkNotNullParameter(advance, "$advance");
         Intrinsics.checkNotNullParameter(advanceLayout, "$advanceLayout");
         Intrinsics.checkNotNullParameter(bonus, "$bonus");
         Intrinsics.checkNotNullParameter(bonusLayout, "$bonusLayout");
         Intrinsics.checkNotNullParameter(todayPayment, "$todayPayment");
         Intrinsics.checkNotNullParameter(todayPaymentLayout, "$todayPaymentLayout");
         Intrinsics.checkNotNullParameter(attendanceDetail, "$attendanceDetail");
         Intrinsics.checkNotNullParameter(attendance, "$attendance");
         Intrinsics.checkNotNullParameter(attendanceDate, "$attendanceDate");
         Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // A new RealmWriter is put on the adapter on each click, and the saves below read it back
        // from there.
        dialog.dbHelper = new RealmWriter();
        try {
            EditText advanceEditText = advanceLayout.getEditText();
            float f = 0.0f;
            // Unlike the watchers' parseFloatOr fallback, only an empty field counts as 0 here.
            // Any other text must parse as a float, or the click ends with a message.
            advance.element = !Intrinsics.areEqual(String.valueOf(advanceEditText != null ? advanceEditText.getText() : null), "") ? Float.parseFloat(String.valueOf(advanceLayout.getEditText() != null ? advanceLayout.getEditText().getText() : null)) : 0.0f;
            EditText bonusEditText = bonusLayout.getEditText();
            if (!Intrinsics.areEqual(String.valueOf(bonusEditText != null ? bonusEditText.getText() : null), "")) {
                f = Float.parseFloat(String.valueOf(bonusEditText != null ? bonusEditText.getText() : null));
            }
            // The holders are written in order. If the bonus text fails to parse, advance has
            // already been updated while bonus and payment keep their old values.
            bonus.element = f;
            EditText todayPaymentEditText = todayPaymentLayout.getEditText();
            // The payment field must hold a number: an empty field shows a message before
            // anything is saved, and so does text in any field that is not a number.
            todayPayment.element = Float.parseFloat(String.valueOf(todayPaymentEditText != null ? todayPaymentEditText.getText() : null));
        } catch (NumberFormatException e) {
            Toast.makeText(view.getContext(), "Enter a valid amount", Toast.LENGTH_SHORT).show();
            // Returning here skips the save and leaves the dialog open so the amount can be
            // corrected.
            return;
        }
        if (attendanceDetail.element != null) {
            Session session = new Session(null, null, null, null, null, null, null, null, 255);
            Session detail = attendanceDetail.element;
            Intrinsics.checkNotNull(detail);
            // Copying the found session's id makes this write target the same id as the record
            // found for this date.
            session.assignObjectId(detail.getId());
            session.setStatus(attendance.element);
            session.setEmployee(employee);
            session.setProject(project);
            session.setDate(attendanceDate.element);
            session.setAdvance(advance.element);
            session.setBonus(bonus.element);
            session.setPayment(todayPayment.element);
            // realmWriter was set at the top of onClick, so this takes the save branch.
            RealmWriter realmWriter = dialog.dbHelper;
            if (realmWriter != null) {
                realmWriter.saveAttendanceChecked(dialog.realm, session);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }

            Log.d("EDIT ATTENDANCE", session.getProject() + " " + session.getEmployee()+ " " + session.getAdvance() );
        } else {
            // This branch runs when no session was found for the date. It copies no id and saves
            // through saveAttendance instead.
            Session newSession = new Session(null, null, null, null, null, null, null, null, 255);
            newSession.setStatus(attendance.element);
            newSession.setEmployee(employee);
            newSession.setProject(project);
            newSession.setDate(attendanceDate.element);
            newSession.setAdvance(advance.element);
            newSession.setBonus(bonus.element);
            newSession.setPayment(todayPayment.element);
            RealmWriter dbHelper = dialog.dbHelper;
            if (dbHelper != null) {
                dbHelper.saveAttendance(dialog.realm, newSession);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }


            Log.d("NEW ATTENDANCE", newSession.getProject() + " " + newSession.getEmployee()+ " " + newSession.getAdvance()  );
        }
        // Reached after either save call returns; an exception from a save would leave the dialog
        // open.
        alertDialog.dismiss();
    }
}
