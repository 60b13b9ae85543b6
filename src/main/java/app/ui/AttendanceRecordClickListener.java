/*
 * Opens a mark-attendance dialog for the tapped attendance row and fills it from the database.
 * onClick reads the session at the stored position, looks up its employee and project in Realm by
 * id, and shows name, designation, basic pay and the currency symbol. It then looks for a saved
 * session for that project, employee and date, and either binds it or defaults the dialog to
 * Present. Mutable Ref holders for the date, selected attendance type, amounts, basic pay and
 * found session are shared by the radio, text and save listeners, so a change made by one is seen
 * by the others.
 */
package app.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.model.Folder;
import app.model.Project;
import app.model.Session;
import app.util.MiscUtilKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.bson.types.ObjectId;

import kotlin.jvm.internal.Ref;

/*
Attendance item click listener
*/
public final class AttendanceRecordClickListener implements View.OnClickListener {
    /**
     * Adapter that supplies the attendance list, the context, the Realm instance and the two
     * listener slots used by this dialog.
     */
    public final AttendanceAdapter owner;

    /**
     * Index captured when the listener was created and read only at click time, so it picks
     * whichever session sits at that index when the row is tapped.
     */
    public final int position;

    @Override
    public final void onClick(View view) {

        Session clickedAttendanceItem = owner.attendanceList.get(position);
        Folder employee = null;
        if (clickedAttendanceItem != null) {
            employee = clickedAttendanceItem.getEmployee();
        }
        // This employee id drives both the Folder lookup and the session query below.
        ObjectId employeeId = employee.getId();
        // Each of these reads takes the same index, so they return the same session as the first
        // read.
        Session dateSelectedAttendanceItem = owner.attendanceList.get(position);
        Date currentDate = dateSelectedAttendanceItem.getDate();
        Session item = owner.attendanceList.get(position);
        // Stays null when the session or its project is missing, and that null is then passed to
        // the _id equality queries.
        ObjectId projectId = null;
        if (item != null) {
            Project project = item.getProject();
            if (project != null) {
                projectId = project.getId();
            }
        }
        // Inflated with a null parent because the AlertDialog supplies the container once the view
        // is set on it.
        View dialogView = LayoutInflater.from(owner.context).inflate(R.layout.dlg_mark_attendance, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(owner.context);
        dialog.setView(dialogView);

        //Select employee and project item based on passed Id from database
        //EMPLOYEE
        RealmQuery folderRealmQuery = owner.realm.where(Folder.class);
        folderRealmQuery.equalTo("_id", employeeId);
        // findFirst returns null when nothing matches, which is why the employee fields below are
        // read through null checks.
        Folder employeeItem = (Folder) folderRealmQuery.findFirst();

        //PROJECT
        RealmQuery proRealmQuery = owner.realm.where(Project.class);
        proRealmQuery.equalTo("_id", projectId);
        Project projectItem = (Project) proRealmQuery.findFirst();

        // String.valueOf makes a missing record log as the text null instead of failing.
        Log.d("EMPLOYEE", String.valueOf(employeeItem));
        Log.d("PROJECT", String.valueOf(projectItem));

        //Views
        TextView attendanceDate = dialogView.findViewById(R.id.dlg_ma_attendanceDate);

        TextView attendanceEmployeeName = dialogView.findViewById(R.id.dlg_ma_empName);

        TextView attendanceEmployeeDesignation = dialogView.findViewById(R.id.dlg_ma_empDesignation);

        RadioGroup leftRadioGroup = dialogView.findViewById(R.id.dlg_ma_radioGroupLeft);

        RadioGroup rightRadioGroup = dialogView.findViewById(R.id.dlg_ma_radioGroupRight);

        TextInputLayout advanceLayout = dialogView.findViewById(R.id.dlg_ma_advanceLayout);

        TextInputEditText advanceEditText = dialogView.findViewById(R.id.dlg_ma_advanceEditText);

        TextInputLayout bonusLayout = dialogView.findViewById(R.id.dlg_ma_bonusLayout);


        TextInputEditText bonusEditText = dialogView.findViewById(R.id.dlg_ma_bonusEditText);

        TextInputLayout basicPayLayout = dialogView.findViewById(R.id.dlg_ma_basicPayLayout);

        TextInputEditText basicPayEditText = dialogView.findViewById(R.id.dlg_ma_basicPayEditText);

        TextInputLayout todayPaymentLayout = dialogView.findViewById(R.id.dlg_ma_todayPaymentLayout);

        TextInputEditText todayPaymentEditText = dialogView.findViewById(R.id.dlg_ma_todayPaymentEditText);

        MaterialButton submitButton = dialogView.findViewById(R.id.dlg_ma_btn_submitAttendance);


        //Currency symbol
        if (MiscUtilKt.getBoolean("symbol_before_value", true)) {
            advanceLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
            bonusLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
            basicPayLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
            todayPaymentLayout.setPrefixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
        } else {
            advanceLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
            bonusLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
            basicPayLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
            todayPaymentLayout.setSuffixText(MiscUtilKt.getString("currency_symbol", "\u20b9"));
        }

        //Get Date and show in date picker
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        attendanceDate.setText(format.format(currentDate));
        // Formatting and then parsing back drops the time of day, so the stored date is midnight
        // of the session's day in the default time zone; the createdAt query compares against
        // exactly this value.
        final Ref.ObjectRef<Date> date = new Ref.ObjectRef<>();
        try {
            date.element = format.parse(attendanceDate.getText().toString());
        } catch (ParseException parseException) {
            // rethrow lets the checked ParseException leave onClick without being declared;
            // writing throw in front tells the compiler this branch ends here.
            throw rethrow(parseException);
        }

        //Update methods to manage the selection change
        final Ref.ObjectRef selectedAttendanceRef = new Ref.ObjectRef();
        // Starts as Present to match the radio button checked by default when no saved session
        // exists.
        selectedAttendanceRef.element = "Present";
        // These float holders start at zero and are updated by the watchers and radio listeners,
        // then read by the save listener.
        final Ref.FloatRef advanceFlag = new Ref.FloatRef();
        final Ref.FloatRef bonusFlag = new Ref.FloatRef();
        final Ref.FloatRef basicFlag = new Ref.FloatRef();

        final Ref.ObjectRef employeeBasicPay = new Ref.ObjectRef();
        // Null when no employee was found, in which case String.valueOf puts the text null into
        // both pay fields.
        employeeBasicPay.element = employeeItem == null ? null : employeeItem.getEmployeeBasicPay();
        //TextView layout show basic pay
        basicPayEditText.setText(String.valueOf(employeeBasicPay.element));
        //Default today Payment is basic pay
        todayPaymentEditText.setText(String.valueOf(employeeBasicPay.element));

        attendanceEmployeeName.setText(employeeItem == null ? null : employeeItem.getEmployeeName());
        attendanceEmployeeDesignation.setText(employeeItem == null ? null : employeeItem.getEmployeeDesignation());

        //Date picker on click of the date
        attendanceDate.setOnClickListener(new ProjectAttendanceDateClickListener(projectItem, format, attendanceDate, owner, date));


        // Stored on the adapter so the code further down can detach and reattach the same instance
        // through getLeftListener.
        AttendanceChangeListener attendanceChangeListener = new AttendanceChangeListener(bonusFlag, bonusLayout, advanceFlag, advanceLayout, rightRadioGroup, selectedAttendanceRef, employeeBasicPay, employeeItem, basicFlag, todayPaymentEditText,owner);
        owner.leftListener = attendanceChangeListener;

        //Attendance selection listener for right side one
        AttendanceTypeListener attendanceTypeListener = new AttendanceTypeListener(bonusFlag, bonusLayout, advanceFlag, advanceLayout, leftRadioGroup, selectedAttendanceRef, employeeBasicPay, basicFlag, todayPaymentEditText, employeeItem,owner);
        owner.rightListener = attendanceTypeListener;

           /*Attendance Selection Change Listener for left and rt side*/
        leftRadioGroup.setOnCheckedChangeListener(owner.getLeftListener());
        rightRadioGroup.setOnCheckedChangeListener(owner.getRightListener());


        // Shared holder for the matching saved session, so the date watcher can replace it and the
        // save listener sees the current one.
        final Ref.ObjectRef attendance = new Ref.ObjectRef();
        Realm realm = owner.realm;
        RealmQuery sessionQuery = realm.where(Session.class);

        //Check the project with given id
        sessionQuery.equalTo("project._id", projectId);
        sessionQuery.and();
        //Check the employee with given id
        sessionQuery.equalTo("employee._id", employeeId);
        sessionQuery.and();

        //Check session for given date
        sessionQuery.equalTo("createdAt", (Date) date.element);
        //Process Query with above parameters
        attendance.element = sessionQuery.findFirst();

        //If Items existed in the date bind the date in the screen
        if (attendance.element != null) {
            // A session already exists for this day, so bindDialog fills the amount fields and
            // view state from it.
            owner.bindDialog(advanceEditText, bonusEditText, todayPaymentEditText, dialogView, (Session) attendance.element);
        } else { // If empty set default value as present

            // Listeners are detached first so that clearing and checking the groups does not run
            // the change handlers, then reattached once Present is set.
            leftRadioGroup.setOnCheckedChangeListener(null);
            rightRadioGroup.setOnCheckedChangeListener(null);

            rightRadioGroup.clearCheck();
            leftRadioGroup.clearCheck();
            leftRadioGroup.check(R.id.dlg_ma_present);

            leftRadioGroup.setOnCheckedChangeListener(owner.getLeftListener());
            rightRadioGroup.setOnCheckedChangeListener(owner.getRightListener());
        }

        //Date Change Listener
        attendanceDate.addTextChangedListener(new AttendanceRecordDateWatcher(date, format, attendanceDate,attendance, owner, employeeId, projectId,advanceEditText,bonusEditText,todayPaymentEditText,dialogView, leftRadioGroup, rightRadioGroup));

        //TextChange Listener for payment balancing (Based on today payment)
        //advance amount change listener
        advanceEditText.addTextChangedListener(new ExpenseBalanceWatcher(bonusFlag, bonusLayout, advanceFlag, basicFlag, employeeBasicPay, todayPaymentEditText));

       //Bonus amount Change Listener
        bonusEditText.addTextChangedListener(new AmountWatcher(advanceFlag, advanceLayout, bonusFlag, employeeBasicPay, todayPaymentEditText));

        //Create Alert dialog
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();

     //Save Button click
        submitButton.setOnClickListener(new SaveAttendanceListener(owner, advanceFlag, advanceLayout, bonusFlag, bonusLayout, basicFlag, todayPaymentLayout, attendance, selectedAttendanceRef, employeeItem, projectItem, date, alertDialog));



    }

    /**
     * Keeps only the adapter and position; all dialog work is deferred to onClick.
     */
    public AttendanceRecordClickListener(AttendanceAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
