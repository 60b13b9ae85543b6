/*
 * Keeps two attendance radio groups acting as one choice. When a button in the watched group is
 * picked, the other group is cleared. The pick is then written as an attendance label and a pay
 * multiplier into Ref holders shared with the code that built this listener.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.talretix.projectmanager.R;
import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(radioGroupRight, "$radioGroupRight");
        Intrinsics.checkNotNullParameter(attendance, "$attendance");
        Intrinsics.checkNotNullParameter(todayPaymentMultiplier, "$todayPaymentMultiplier");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Detach the listener so clearing the other group does not fire it.
        radioGroupRight.setOnCheckedChangeListener(null);
        // Clearing first means at most one button across the two groups stays checked.
        radioGroupRight.clearCheck();
        // Sets the multiplier to 0.5 for Half Day, 1.5 for Over Time and 1.0 for Present. An id
        // outside these three leaves both holders as they were.
        switch (checkedId) {
            case R.id.dlg_ma_halfDay: {
                attendance.element = "Half Day";
                todayPaymentMultiplier.element = 0.5f;
                break;
            }
            case R.id.dlg_ma_overTime: {
                attendance.element = "Over Time";
                todayPaymentMultiplier.element = 1.5f;
                break;
            }
            case R.id.dlg_ma_present: {
                attendance.element = "Present";
                todayPaymentMultiplier.element = 1.0f;
                break;
            }
        }
        RadioGroup.OnCheckedChangeListener sortCheckListener = activity.sortCheckListener;
        if (sortCheckListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listenerRight");
            throw null;
        }
        // Reattaching the activity's own listener restores normal handling of the other group.
        // That listener must be set on the activity before any check here, or this line throws.
        radioGroupRight.setOnCheckedChangeListener(sortCheckListener);
    }
}
