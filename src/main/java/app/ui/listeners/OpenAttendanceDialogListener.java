/*
 * Starts the attendance flow for the employees picked in the selection dialog. A click closes that
 * dialog, loads the current project from the activity's realm and replaces the activity's writer
 * and ad helper. It then builds and shows the mark-attendance dialog with these defaults: today's
 * date, "Present", zero advance and bonus, and a payment multiplier of 1. Small Ref holders carry
 * those values. The date listener and both radio-group listeners write into them, and the submit
 * button's SaveAttendanceClickListener receives the same holders along with the selected list, the
 * project and the dialog.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import app.ads.ConsentHelper;
import app.ads.RealmWriter;
import app.model.Folder;
import app.model.Project;
import app.ui.SelectEmployeeAdapter;
import app.util.MiscUtilKt;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Marks attendance / updates payment for the selected employees. Opens
 * the attendance dialog and wires the submit button to
 * [SaveAttendanceClickListener].
 */
public final class OpenAttendanceDialogListener implements View.OnClickListener {
    private final SelectEmployeeAdapter recyclerAdapter;
    private final AlertDialog alertDialog;
    private final ProjectDetailsActivity activity;

    public OpenAttendanceDialogListener(SelectEmployeeAdapter recyclerAdapter,
                                        AlertDialog alertDialog,
                                        ProjectDetailsActivity activity) {
        this.recyclerAdapter = recyclerAdapter;
        this.alertDialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        AlertDialog alertDialog;
        ProjectDetailsActivity activity;
        //mark attendance of the selected employees
        RealmList<Folder> employees = recyclerAdapter.selected;
        Log.d("SELECTED EMPLOYEES LIST", employees.toString());
        alertDialog = this.alertDialog;
        activity = this.activity;

        // The selection dialog closes before the database lookup, so it is already gone if the
        // lookup below throws.
        alertDialog.dismiss();
        Realm realm = activity.realm;
        // If the realm is not set, the click ends with an exception before any dialog is built.
        if (realm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            throw null;
        }
        // Finds the project by the activity's current id. The checkNotNull call below turns a
        // missing project into an exception instead of a dialog bound to nothing.
        Project project = realm.where(Project.class).equalTo(
                "_id", activity.getProjectIdObjectId()
        ).findFirst();
        Intrinsics.checkNotNull(project);
        // Each click replaces the activity's writer and ad helper with new instances. Consent info
        // is requested as soon as the new helper exists.
        activity.dbHelper = new RealmWriter();
        activity.adHelper = new ConsentHelper(activity, null, null,
                activity.getResources().getString(R.string.interstitial_1));
        activity.adHelper.requestConsentInfo();
        // The view is inflated with a null parent because the AlertDialog builder supplies the
        // window it is placed in.
        final View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.dlg_mark_attendance, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        //Views in today's attendance dialog
        final TextView attendanceDateText = dialogView.findViewById(R.id.dlg_ma_attendanceDate);
        final TextView nameTextInLayout = dialogView.findViewById(R.id.dlg_ma_empName);
        final TextView designationTextInLayout = dialogView.findViewById(R.id.dlg_ma_empDesignation);

        final RadioGroup leftRadioGroup = dialogView.findViewById(R.id.dlg_ma_radioGroupLeft);
        final RadioGroup rightRadioGroup = dialogView.findViewById(R.id.dlg_ma_radioGroupRight);

        final TextInputLayout advanceLayout = dialogView.findViewById(R.id.dlg_ma_advanceLayout);
        final TextInputEditText advanceEditText = dialogView.findViewById(R.id.dlg_ma_advanceEditText);

        final TextInputLayout bonusLayout = dialogView.findViewById(R.id.dlg_ma_bonusLayout);
        final TextInputEditText bonusEditText = dialogView.findViewById(R.id.dlg_ma_bonusEditText);

        final TextInputLayout basicPayLayout = dialogView.findViewById(R.id.dlg_ma_basicPayLayout);
        final TextInputEditText basicPayEditText = dialogView.findViewById(R.id.dlg_ma_basicPayEditText);
        final TextInputLayout todayPaymentLayout = dialogView.findViewById(R.id.dlg_ma_todayPaymentLayout);
        final TextInputEditText todayPaymentEditText = dialogView.findViewById(R.id.dlg_ma_todayPaymentEditText);

        final MaterialButton submitButton = dialogView.findViewById(R.id.dlg_ma_btn_submitAttendance);

        //assign prefix or postfix to layouts as per settings
        boolean prefix = MiscUtilKt.getBoolean("symbol_before_value", true);
        String currencySymbol = MiscUtilKt.getString("currency_symbol", "\u20b9");
        if (prefix) {
            advanceLayout.setPrefixText(currencySymbol);
            bonusLayout.setPrefixText(currencySymbol);
        } else {
            advanceLayout.setSuffixText(currencySymbol);
            bonusLayout.setSuffixText(currencySymbol);
        }
        // The dialog serves the whole selection at once, so the per-employee name, designation,
        // basic pay and today's payment views are hidden.
        nameTextInLayout.setVisibility(TextView.GONE);
        designationTextInLayout.setVisibility(TextView.GONE);
        basicPayLayout.setVisibility(TextInputLayout.GONE);
        todayPaymentLayout.setVisibility(TextInputLayout.GONE);
        //display today's date as the default date of attendance
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // A long millisecond value is accepted here because DateFormat.format takes a Number as a
        // time in milliseconds.
        final CharSequence displayText = sdf.format(System.currentTimeMillis());
        attendanceDateText.setText(displayText);
        //assign today's date to the attendance date field as default,
        //if the user doesn't choose any date
        final Ref.ObjectRef<Date> attendanceDate = new Ref.ObjectRef();
        try {
            // Parsing the text just shown turns it back into a Date at midnight of that day in the
            // default time zone, so the default date carries no time of day.
            attendanceDate.element = sdf.parse(attendanceDateText.getText().toString());
        } catch (ParseException e) {
            // rethrown unchanged, without wrapping
            throw sneakyThrow(e);
        }
        //assign present to the attendance as default,
        //if the user doesn't choose any option
        final Ref.ObjectRef<String> attendance = new Ref.ObjectRef();
        attendance.element = "Present";
        // Advance and bonus start at 0 because a new FloatRef holds 0f. The multiplier starts at 1
        // to match the default "Present".
        final Ref.FloatRef advance = new Ref.FloatRef();
        final Ref.FloatRef bonus = new Ref.FloatRef();
        final Ref.FloatRef todayPaymentMultiplier = new Ref.FloatRef();
        todayPaymentMultiplier.element = 1.0F;
        //select the attendance date
        attendanceDateText.setOnClickListener(new AttendanceDateListener(activity, sdf, attendanceDateText, attendanceDate));
        // Each radio listener is built with the opposite group and then attached to the other
        // group below. Both write into the same attendance and multiplier holders.
        AttendanceRadioListener typeListener = new AttendanceRadioListener(rightRadioGroup, attendance, todayPaymentMultiplier, activity);
        activity.setTypeCheckListener(typeListener);
        RightAttendanceRadioListener sortListener = new RightAttendanceRadioListener(leftRadioGroup, attendance, todayPaymentMultiplier, activity);
        activity.setSortCheckListener(sortListener);
        // The listeners are read back from the activity fields they were just stored in. If either
        // is null, the click ends with an exception and no dialog is shown.
        final RadioGroup.OnCheckedChangeListener customListenerRight = activity.typeCheckListener;
        if (customListenerRight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listenerLeft");
            throw null;
        } else {
            leftRadioGroup.setOnCheckedChangeListener(customListenerRight);
            //right side radio button group
            final RadioGroup.OnCheckedChangeListener customListenerLeft = activity.sortCheckListener;
            if (customListenerLeft == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listenerRight");
                throw null;
            } else {
                rightRadioGroup.setOnCheckedChangeListener(customListenerLeft);
                // SaveAttendanceClickListener receives the created dialog, not the builder.
                final AlertDialog dialog = builder.create();
                dialog.show();

                // The holders are passed by reference, not as their present values. Whatever the
                // date and radio listeners store before the tap is what the submit listener sees.
                submitButton.setOnClickListener(new SaveAttendanceClickListener(advance, advanceLayout, bonus, bonusLayout, employees, activity, attendanceDate, attendance, project, todayPaymentMultiplier, dialog));
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
