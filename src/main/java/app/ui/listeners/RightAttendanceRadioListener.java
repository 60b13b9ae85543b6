/*
 * Handles a choice in the right-hand attendance radio group, one of two groups that act as a
 * single choice. It clears the left group, records the chosen attendance label and a payment
 * multiplier in shared Ref holders, and then reinstalls the activity's listener on the left group.
 * Because the Refs are shared objects, the values written here are visible to any code holding the
 * same Refs.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RightAttendanceRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioGroup radioGroupLeft;
    public final Ref.ObjectRef<String> attendance;
    public final Ref.FloatRef todayPaymentMultiplier;
    public final ProjectDetailsActivity activity;

    public RightAttendanceRadioListener(RadioGroup radioGroupLeft, Ref.ObjectRef<String> attendance, Ref.FloatRef todayPaymentMultiplier, ProjectDetailsActivity activity) {
        super();
        this.radioGroupLeft = radioGroupLeft;
        this.attendance = attendance;
        this.todayPaymentMultiplier = todayPaymentMultiplier;
        this.activity = activity;
    }
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(radioGroupLeft, "$radioGroupLeft");
        Intrinsics.checkNotNullParameter(attendance, "$attendance");
        Intrinsics.checkNotNullParameter(todayPaymentMultiplier, "$todayPaymentMultiplier");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Clear the other group without triggering its listener
        radioGroupLeft.setOnCheckedChangeListener(null);
        radioGroupLeft.clearCheck();
        // Each choice pairs a label with a multiplier: paid leave 1.0, absent 0.0, double 2.0.
        switch (checkedId) {
            case R.id.dlg_ma_paidLeave:
                attendance.element = "Paid Leave";
                todayPaymentMultiplier.element = 1.0F;
                break;
            case R.id.dlg_ma_absent:
                attendance.element = "Absent";
                todayPaymentMultiplier.element = 0.0F;
                break;
            case R.id.dlg_ma_double:
                attendance.element = "Double";
                todayPaymentMultiplier.element = 2.0F;
                break;
            // An id not listed here, such as -1 for a cleared group, leaves both holders
            // unchanged.
            default:
                break;
        }
        RadioGroup.OnCheckedChangeListener leftListener = activity.typeCheckListener;
        if (leftListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listenerLeft");
            leftListener = null;
        }
        // The listener is reattached only after clearCheck, so the clear above never reached it,
        // while later user taps on the left group do.
        radioGroupLeft.setOnCheckedChangeListener(leftListener);
    }
}
