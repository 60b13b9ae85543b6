/*
 * Opens a Material date picker for a project attendance day, limited to the project's start-to-end
 * range and preselected from the date shown in the text view. Both bounds are combined into one
 * validator. A confirmed choice goes to DatePickerListener with the format, the text view and the
 * shared date holder.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model.Project
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class ProjectAttendanceDateClickListener(
    private val project: Project?,
    private val dateFormat: SimpleDateFormat,
    private val dateText: TextView,
    private val projectAttendanceAdapter: AttendanceAdapter,
    private val attendanceDate: Ref.ObjectRef<Date?>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Restrict the picker to the project's date range
        val c = Calendar.getInstance()
        // Requires a non-null project that has an end date. The upper bound is that end moved one
        // day later, so an end of 10 March gives a bound on 11 March.
        c.time = project!!.endDate
        c.add(Calendar.DATE, 1)
        val constraintsBuilderRange = CalendarConstraints.Builder()
        val dateValidatorMin = DateValidatorPointForward.from(project.startDate!!.time)
        val dateValidatorMax = DateValidatorPointBackward.before(c.timeInMillis)
        val listValidators = ArrayList<CalendarConstraints.DateValidator>()
        listValidators.add(dateValidatorMin)
        listValidators.add(dateValidatorMax)
        // allOf accepts a day only when both the start validator and the end validator accept it.
        val validators = CompositeDateValidator.allOf(listValidators)
        constraintsBuilderRange.setValidator(validators)

        val cal = Calendar.getInstance()
        // The text must parse with dateFormat, and the preselection is one day after the parsed
        // date, so text for 5 March selects 6 March.
        cal.time = dateFormat.parse(dateText.text.toString())
        cal.add(Calendar.DATE, 1)
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        datePickerBuilder.setTitleText("Select date")
        datePickerBuilder.setCalendarConstraints(constraintsBuilderRange.build())
        datePickerBuilder.setSelection(cal.timeInMillis)
        val datePicker = datePickerBuilder.build()
        datePicker.show(
            (projectAttendanceAdapter.context as AppCompatActivity).supportFragmentManager.beginTransaction(),
            "DatePicker"
        )

        datePicker.addOnPositiveButtonClickListener(
            DatePickerListener(dateFormat, datePicker, dateText, attendanceDate)
        )
    }
}
