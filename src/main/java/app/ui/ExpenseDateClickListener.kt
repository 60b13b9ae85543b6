/*
 * Opens a Material date picker to edit an expense's date, preselected on the expense's current
 * date. Cancel and negative clicks go to shared singleton listeners. A confirmed choice goes to
 * DatePickerSelectionListener with the format and the text field.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.model.Document
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat

class ExpenseDateClickListener(
    private val expense: Document,
    private val fragment: ExpenseAdapter,
    private val dateFormat: SimpleDateFormat,
    private val dateTextView: TextInputEditText
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        datePickerBuilder.setTitleText("Select date")
        // With no expense date the selection is null, and the picker opens with nothing chosen.
        datePickerBuilder.setSelection(expense.expenseDate?.time)
        val datePicker = datePickerBuilder.build()
        datePicker.show((fragment.context as AppCompatActivity).supportFragmentManager, "DatePicker")

        datePicker.addOnCancelListener(DatePickerCancelListener.INSTANCE)
        datePicker.addOnNegativeButtonClickListener(DatePickerNegativeClickListener.INSTANCE)
        datePicker.addOnPositiveButtonClickListener(DatePickerSelectionListener(dateFormat, datePicker, dateTextView))
    }
}
