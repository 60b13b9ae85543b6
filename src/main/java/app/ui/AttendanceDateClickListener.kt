/*
 * Opens a Material date picker for an attendance day, preselected on today, limited to today or
 * earlier, and shown through the adapter's activity. Confirming hands the choice to
 * DateSelectionListener along with the format and the shared text and date holders.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

class AttendanceDateClickListener(
    private val attendanceListAdapter: EmployeeAttendanceAdapter,
    private val dateFormat: SimpleDateFormat,
    private val dateText: Ref.ObjectRef<TextView>,
    private val attendanceDate: Ref.ObjectRef<Date?>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only today and earlier days can be picked
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(DateValidatorPointBackward.now())
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        datePickerBuilder.setTitleText("Select date")
        datePickerBuilder.setCalendarConstraints(constraintsBuilder.build())
        datePickerBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        val datePicker = datePickerBuilder.build()
        // The adapter's context must be an AppCompatActivity, or the cast throws before the picker
        // appears.
        datePicker.show(
            (attendanceListAdapter.context as AppCompatActivity).supportFragmentManager.beginTransaction(),
            "DatePicker"
        )

        // The Ref holders are passed on as the same boxes, so any write to their element is
        // visible to every other holder of them.
        datePicker.addOnPositiveButtonClickListener(
            DateSelectionListener(
                dateFormat,
                datePicker,
                dateText,
                attendanceDate
            )
        )
    }
}
