package app.ui.listeners;

import android.widget.RadioGroup;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a check in one attendance group. It clears the paired group, then stores the attendance
 * label and the pay multiplier in the shared holders.
 */
public final class AttendanceRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroup radioGroupRight;
    public final Ref.ObjectRef attendance;
    public final Ref.FloatRef todayPaymentMultiplier;
    public final ProjectDetailsActivity activity;

    public AttendanceRadioListener(RadioGroup radioGroup, Ref.ObjectRef attendanceRef, Ref.FloatRef multiplierRef, ProjectDetailsActivity projectDetailsActivity) {
        radioGroupRight = radioGroup;
        attendance = attendanceRef;
        todayPaymentMultiplier = multiplierRef;
        activity = projectDetailsActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioGroup radioGroup1 = radioGroupRight;
        Ref.ObjectRef attendanceRef = attendance;
        Ref.FloatRef multiplierRef = todayPaymentMultiplier;
        ProjectDetailsActivity projectDetailsActivity = activity;
        Intrinsics.checkNotNullParameter(radioGroup1, "$radioGroupRight");
        Intrinsics.checkNotNullParameter(attendanceRef, "$attendance");
        Intrinsics.checkNotNullParameter(multiplierRef, "$todayPaymentMultiplier");
        Intrinsics.checkNotNullParameter(projectDetailsActivity, "this$0");
        // Detach the listener so clearing the other group does not fire it.
        radioGroup1.setOnCheckedChangeListener(null);
        // Clearing must happen while the listener is detached, or clearCheck would call back into
        // this handler.
        radioGroup1.clearCheck();
        // Any id other than these three leaves both holders at their previous values.
        switch (checkedId) {
            case R.id.dlg_ma_halfDay: {
                attendanceRef.element = "Half Day";
                multiplierRef.element = 0.5f;
                break;
            }
            case R.id.dlg_ma_overTime: {
                attendanceRef.element = "Over Time";
                multiplierRef.element = 1.5f;
                break;
            }
            case R.id.dlg_ma_present: {
                attendanceRef.element = "Present";
                multiplierRef.element = 1.0f;
                break;
            }
        }
        RadioGroup.OnCheckedChangeListener sortCheckListener = projectDetailsActivity.sortCheckListener;
        // The activity must have set its listener before any check happens. If it has not, this
        // throws instead of leaving the group with no listener.
        if (sortCheckListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listenerRight");
            throw null;
        }
        radioGroup1.setOnCheckedChangeListener(sortCheckListener);
    }
}
