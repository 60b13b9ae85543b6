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

/**
 * Saves the attendance dialog. It edits the existing session when attendanceDetail is set,
 * otherwise it adds a new one, and then it closes the dialog.
 */
public final class SaveAttendanceListener implements View.OnClickListener {
    public final g.l.b.g_2 attendanceDetail;
    public final g.l.b.g_2 attendance;
    public final AlertDialog alertDialog;
    public final Project project;
    public final Folder employee;
    public final AttendanceAdapter adapter;
    public final g.l.b.f_2 advance;
    public final TextInputLayout advanceLayout;
    public final g.l.b.f_2 bonus;
    public final TextInputLayout bonusLayout;
    public final g.l.b.f_2 todayPayment;
    public final TextInputLayout todayPaymentLayout;
    public final g.l.b.g_2 attendanceDate;

    public SaveAttendanceListener(AttendanceAdapter adapter,g.l.b.f_2 advance,TextInputLayout advanceLayout,g.l.b.f_2 bonus,TextInputLayout bonusLayout,g.l.b.f_2 todayPayment,TextInputLayout todayPaymentLayout,g.l.b.g_2 attendanceDetail,g.l.b.g_2 attendance,Folder employee,Project project,g.l.b.g_2 attendanceDate,AlertDialog alertDialog) {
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
        g.l.b.d_2.e(adapter, "this$0");
        g.l.b.d_2.e(advance, "$advance");
        g.l.b.d_2.e(advanceLayout, "$advanceLayout");
        g.l.b.d_2.e(bonus, "$bonus");
        g.l.b.d_2.e(bonusLayout, "$bonusLayout");
        g.l.b.d_2.e(todayPayment, "$todayPayment");
        g.l.b.d_2.e(todayPaymentLayout, "$todayPaymentLayout");
        g.l.b.d_2.e(attendanceDetail, "$attendanceDetail");
        g.l.b.d_2.e(attendance, "$attendance");
        g.l.b.d_2.e(attendanceDate, "$attendanceDate");
        g.l.b.d_2.e(alertDialog, "$alertDialog");
        // Every save puts a new RealmWriter into the adapter's dbHelper.
        adapter.dbHelper = new RealmWriter();
        float advValue;
        try {
            EditText editText = advanceLayout.getEditText();
            String advEt = String.valueOf(editText == null ? null : editText.getText());
            // A blank advance field is stored as 0. Bonus below follows the same rule.
            if (!g.l.b.d_2.a(advEt, "")) {
                editText = advanceLayout.getEditText();
                advValue = Float.parseFloat(String.valueOf(editText == null ? null : editText.getText()));
            } else {
                advValue = 0.0F;
            }

            advance.m = advValue;
            editText = bonusLayout.getEditText();
            String bonusEt = String.valueOf(editText == null ? null : editText.getText());
            if (!g.l.b.d_2.a(bonusEt, "")) {
                editText = bonusLayout.getEditText();
                advValue = Float.parseFloat(String.valueOf(editText == null ? null : editText.getText()));
            } else {
                advValue = 0.0F;
            }

            bonus.m = advValue;
            editText = todayPaymentLayout.getEditText();
            // The payment field has no blank default. It is saved as typed and is not recomputed
            // from bonus and advance here. Empty or non-numeric text in any field shows a message,
            // and nothing is saved.
            advValue = Float.parseFloat(String.valueOf(editText == null ? null : editText.getText()));
        } catch (NumberFormatException e) {
            Toast.makeText(vw.getContext(), "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        todayPayment.m = advValue;
        String tag;
        String message;
        if (attendanceDetail.m != null) {
            Session it = new Session(null, null, null, null, null, null, null, null, 255);
            // Copying the existing id makes saveAttendanceChecked work on the same record instead
            // of a new one.
            it.assignObjectId(((Session)attendanceDetail.m).getId());
            it.setTitle((String)attendance.m);
            it.setFolder(employee);
            it.setProject(project);
            it.setCreatedAt((Date)attendanceDate.m);
            // Advance goes to rating, bonus to weight and payment to priority. bindDialog reads
            // them back with the same mapping.
            it.setRating(advance.m);
            it.setWeight(bonus.m);
            it.setPriority(todayPayment.m);
            RealmWriter writer = adapter.dbHelper;
            writer.saveAttendanceChecked(adapter.realm, it);
            // The log lists bonus, payment and advance, in that order.
            message = it.getWeight() + " " + it.getPriority() + " " + it.getRating();
            tag = "EDIT ATTENDANCE";
        } else {
            // A new session keeps whatever id its constructor gives it.
            Session it = new Session(null, null, null, null, null, null, null, null, 255);
            it.setTitle((String)attendance.m);
            it.setFolder(employee);
            it.setProject(project);
            it.setCreatedAt((Date)attendanceDate.m);
            it.setRating(advance.m);
            it.setWeight(bonus.m);
            it.setPriority(todayPayment.m);
            RealmWriter writer = adapter.dbHelper;
            writer.saveAttendance(adapter.realm, it);
            message = it.getWeight() + " " + it.getPriority() + " " + it.getRating();
            tag = "NEW ATTENDANCE";
        }

        Log.d(tag, message);
        // This line runs only when parsing and saving did not throw, so a bad number leaves the
        // dialog open.
        alertDialog.dismiss();
    }
}
