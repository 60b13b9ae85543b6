/*
 * Reloads the attendance dialog when the date text changes. The text is parsed into a date, and
 * the Realm session for this employee, the adapter's project and that exact date is looked up. The
 * dialog is then either filled from that session or reset to a default status. The parsed date and
 * the found session go into shared Ref holders, so later code holding them works with the date and
 * record picked here. A null session means no record exists yet for that day.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.model.Session;
import com.google.android.material.textfield.TextInputEditText;
import com.talretix.projectmanager.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Ref;

import org.bson.types.ObjectId;

public final class AttendanceDateWatcher implements TextWatcher {
    public final Ref.ObjectRef<Date> attendanceDate;
    public final ObjectId  objectId;
    public final SimpleDateFormat dateFormat;
    public final EmployeeAttendanceAdapter   adapter;
    public final Ref.ObjectRef<Session>  attendanceDetail;
    public final RadioGroup rightRadioGroup;
    public final TextInputEditText  bonusEditText;
    public final TextInputEditText   advanceEditText;
    public final TextInputEditText  todayPaymentEditText;
    public final RadioGroup leftRadioGroup;
    public final View  dialogView;
    public final Ref.ObjectRef<TextView>   dateView;


    public AttendanceDateWatcher(Ref.ObjectRef<Date> attendanceDate, SimpleDateFormat dateFormat, Ref.ObjectRef<TextView> dateView, Ref.ObjectRef<Session> attendanceDetail, EmployeeAttendanceAdapter adapter, ObjectId objectId, TextInputEditText advanceEditText, TextInputEditText bonusEditText, TextInputEditText todayPaymentEditText, View dialogView, RadioGroup leftRadioGroup, RadioGroup rightRadioGroup) {
        this.attendanceDate = attendanceDate;
        this.dateFormat = dateFormat;
        this.dateView = dateView;
        this.attendanceDetail = attendanceDetail;
        this.adapter = adapter;
        this.objectId = objectId;
        this.advanceEditText = advanceEditText;
        this.bonusEditText = bonusEditText;
        this.todayPaymentEditText = todayPaymentEditText;
        this.dialogView = dialogView;
        this.leftRadioGroup = leftRadioGroup;
        this.rightRadioGroup = rightRadioGroup;
    }

    @Override
    public final  void afterTextChanged( Editable s) {
        try {
            // Parses the date view's text, not the Editable passed in. Text that does not match
            // dateFormat makes parse throw ParseException, which leaves unchanged through rethrow
            // below.
            attendanceDate.element = dateFormat.parse(dateView.element.getText().toString());
            // createdAt must equal the parsed date exactly, so a stored date with a different time
            // of day does not match.
            attendanceDetail.element = adapter.realm.where(Session.class).equalTo("employee._id", objectId).and().equalTo("project._id", adapter.projectId).and().equalTo("createdAt", attendanceDate.element).findFirst();
            Log.d("ATTENDANCE", String.valueOf(attendanceDetail.element));
            if (attendanceDetail.element != null) {
                adapter.fillAttendanceDialog(advanceEditText, bonusEditText, todayPaymentEditText, dialogView, attendanceDetail.element);
            } else {
                // With no record for that day, both status groups are cleared and Present is
                // checked in the left group, so no status from the previous date stays selected.
                leftRadioGroup.clearCheck();
                rightRadioGroup.clearCheck();
                leftRadioGroup.check(R.id.dlg_ma_present);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count) {
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
