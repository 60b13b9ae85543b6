/*
 * Reacts to a change in the date text. It parses the date with the given format, looks up the
 * Session for this employee and project whose createdAt equals that Date, and stores the match, or
 * null, in the shared attendance Ref. A found session goes to the adapter's bindDialog, which
 * fills the advance, bonus and payment fields. When no session exists, both radio groups are reset
 * and the present option is checked. The query runs on the Realm instance owned by the adapter.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.talretix.projectmanager.R;

import app.model.Session;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bson.types.ObjectId;

import kotlin.jvm.internal.Ref;

public final class AttendanceRecordDateWatcher implements TextWatcher {
    public final Ref.ObjectRef<Date> selectedDate;

    public final SimpleDateFormat dateFormat;

    public final TextView dateView;

    public final Ref.ObjectRef<Session> attendance;

    public final AttendanceAdapter adapter;

    public final ObjectId employeeId;

    public final ObjectId projectId;

    public final TextInputEditText advanceEditText;

    public final TextInputEditText bonusEditText;
    public final TextInputEditText todayPaymentEditText;
    public final View containerView;
    public final RadioGroup leftRadioGroup;
    public final RadioGroup rightRadioGroup;

    public AttendanceRecordDateWatcher(Ref.ObjectRef<Date> selectedDate, SimpleDateFormat simpleDateFormat, TextView textView, Ref.ObjectRef<Session> attendance, AttendanceAdapter attendanceAdapter, ObjectId employeeId, ObjectId projectId, TextInputEditText advanceEditText, TextInputEditText bonusEditText, TextInputEditText todayPaymentEditText, View view, RadioGroup leftRadioGroup, RadioGroup rightRadioGroup) {
        this.selectedDate = selectedDate;
        this.dateFormat = simpleDateFormat;
        this.dateView = textView;
        this.attendance = attendance;
        this.adapter = attendanceAdapter;
        this.employeeId = employeeId;
        this.projectId = projectId;
        this.advanceEditText = advanceEditText;
        this.bonusEditText = bonusEditText;
        this.todayPaymentEditText = todayPaymentEditText;
        this.containerView = view;
        this.leftRadioGroup = leftRadioGroup;
        this.rightRadioGroup = rightRadioGroup;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // Parses dateView's text, not the Editable argument. Fields the pattern does not cover
            // stay at their defaults, so the Date must equal a stored createdAt exactly for the
            // lookup to match.
            this.selectedDate.element = this.dateFormat.parse(this.dateView.getText().toString());
        } catch (ParseException e) {
            // a date that cannot be parsed is passed on unchecked
            throw rethrowUnchecked(e);
        }
        Realm realm = this.adapter.realm;
        // The three equalTo filters are joined with and(), so a session must match the employee
        // id, the project id and the exact createdAt instant.
        RealmQuery<Session> query = realm.where(Session.class);
        query.equalTo("employee._id", this.employeeId);
        query.and();
        query.equalTo("project._id", this.projectId);
        query.and();
        query.equalTo("createdAt", this.selectedDate.element);
        // findFirst returns null when nothing matches. The Ref is overwritten even then, so a
        // session found for an earlier date does not stay behind.
        attendance.element = query.findFirst();
        Log.d("ATTENDANCE", String.valueOf(this.attendance.element));
        Session session = this.attendance.element;
        if (session != null) {
            this.adapter.bindDialog(this.advanceEditText, this.bonusEditText, this.todayPaymentEditText, this.containerView, session);
            // Returning here keeps the radio groups as bindDialog set them. The reset below runs
            // only for a date with no record.
            return;
        }
        // Both groups are cleared before the check, so no choice from a previously shown date
        // stays selected in either group. Present then becomes the default for a new record.
        this.leftRadioGroup.clearCheck();
        this.rightRadioGroup.clearCheck();
        this.leftRadioGroup.check(R.id.dlg_ma_present);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Because of generic erasure the cast to T is unchecked and erased. The checked ParseException
     * is therefore thrown as is, without wrapping and without a throws clause at the call site.
     * The RuntimeException return type only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
