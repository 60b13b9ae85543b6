/*
 * Saves the attendance dialog. It parses the advance, bonus and payment fields, builds a Session
 * from them and from the holders it shares with the dialog's other listeners, and writes it
 * through a RealmWriter on the adapter's realm. The status comes from the attendance holder that
 * AttendanceTypeListener fills, and the date from the holder that DatePickerListener fills. An
 * existing Session in attendanceDetail makes the save an edit that keeps that record's id;
 * otherwise a new record is written. Any amount that does not parse shows a toast and leaves the
 * dialog open with nothing saved.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

import app.ads.RealmWriter;
import app.model.Folder;
import app.model.Project;
import app.model.Session;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SaveAttendanceListener implements View.OnClickListener {
    /**
     * Holds the Session being edited, or null for a new entry; it is read on each click, not at
     * construction.
     */
    public final Ref.ObjectRef attendanceDetail;
    public final Ref.ObjectRef attendance;
    /**
     * Dismissed only after the write call returns.
     */
    public final AlertDialog alertDialog;
    public final Project project;
    public final Folder employee;
    public final AttendanceAdapter adapter;
    public final Ref.FloatRef advance;
    public final TextInputLayout advanceLayout;
    public final Ref.FloatRef bonus;
    public final TextInputLayout bonusLayout;
    public final Ref.FloatRef todayPayment;
    public final TextInputLayout todayPaymentLayout;
    public final Ref.ObjectRef attendanceDate;

    public SaveAttendanceListener(AttendanceAdapter adapter,Ref.FloatRef advance,TextInputLayout advanceLayout,Ref.FloatRef bonus,TextInputLayout bonusLayout,Ref.FloatRef todayPayment,TextInputLayout todayPaymentLayout,Ref.ObjectRef attendanceDetail,Ref.ObjectRef attendance,Folder employee,Project project,Ref.ObjectRef attendanceDate,AlertDialog alertDialog) {
        this.adapter = adapter;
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
    public final void onClick(View vw) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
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
        // A new writer replaces the adapter's dbHelper on every click, and both branches below
        // read it back from that field.
        adapter.dbHelper = new RealmWriter();
        float advValue;
        try {
            EditText editText = advanceLayout.getEditText();
            String advEt = String.valueOf(editText == null ? null : editText.getText());
            // Only the exact empty string becomes 0. Text such as "12.5" parses to 12.5, while a
            // lone space or "abc" throws and ends at the toast.
            if (!Intrinsics.areEqual(advEt, "")) {
                editText = advanceLayout.getEditText();
                advValue = Float.parseFloat(String.valueOf(editText == null ? null : editText.getText()));
            } else {
                advValue = 0.0F;
            }

            // The shared holder is updated before bonus is parsed, so if a later parse fails, the
            // holder keeps this new advance even though nothing is saved.
            advance.element = advValue;
            editText = bonusLayout.getEditText();
            String bonusEt = String.valueOf(editText == null ? null : editText.getText());
            if (!Intrinsics.areEqual(bonusEt, "")) {
                editText = bonusLayout.getEditText();
                advValue = Float.parseFloat(String.valueOf(editText == null ? null : editText.getText()));
            } else {
                advValue = 0.0F;
            }

            bonus.element = advValue;
            editText = todayPaymentLayout.getEditText();
            // The payment field has no blank default. It is saved as typed and is not recomputed
            // from bonus and advance here. Empty or non-numeric text in any field shows a message,
            // and nothing is saved.
            advValue = Float.parseFloat(String.valueOf(editText == null ? null : editText.getText()));
        } catch (NumberFormatException e) {
            Toast.makeText(vw.getContext(), "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when all three fields have parsed.
        todayPayment.element = advValue;
        String tag;
        String message;
        if (attendanceDetail.element != null) {
            // Edit branch: a new Session is filled instead of the managed one and given the edited
            // record's id. The casts need attendance to hold a String and attendanceDate a Date,
            // as the type and date listeners store them.
            Session it = new Session(null, null, null, null, null, null, null, null, 255);
            it.assignObjectId(((Session)attendanceDetail.element).getId());
            it.setStatus((String)attendance.element);
            it.setEmployee(employee);
            it.setProject(project);
            it.setDate((Date)attendanceDate.element);
            it.setAdvance(advance.element);
            it.setBonus(bonus.element);
            it.setPayment(todayPayment.element);
            RealmWriter writer = adapter.dbHelper;
            writer.saveAttendanceChecked(adapter.realm, it);
            // Logs bonus, payment and advance in that order, for example "10.0 500.0 0.0".
            message = it.getBonus() + " " + it.getPayment() + " " + it.getAdvance();
            tag = "EDIT ATTENDANCE";
        } else {
            // New-entry branch: the same fields without an id, written with saveAttendance instead
            // of saveAttendanceChecked.
            Session it = new Session(null, null, null, null, null, null, null, null, 255);
            it.setStatus((String)attendance.element);
            it.setEmployee(employee);
            it.setProject(project);
            it.setDate((Date)attendanceDate.element);
            it.setAdvance(advance.element);
            it.setBonus(bonus.element);
            it.setPayment(todayPayment.element);
            RealmWriter writer = adapter.dbHelper;
            writer.saveAttendance(adapter.realm, it);
            message = it.getBonus() + " " + it.getPayment() + " " + it.getAdvance();
            tag = "NEW ATTENDANCE";
        }

        Log.d(tag, message);
        // The early return on a parse failure skips this, so the dialog stays open and the user
        // can correct the amount.
        alertDialog.dismiss();
    }
}
