/*
 * Opens the attendance fragment for one employee in the report screen when a row is clicked. The
 * employee id and the activity's "_id" extra are passed as the "employeeId" and "projectId"
 * arguments. The fragment then replaces the report container in a back stack transaction.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dashboard.EmployeeReportIndividualFragment as EmployeeAttendanceFragment
import com.talretix.projectmanager.R
import com.talretix.projectmanager.ui.EmployeesReportActivity

class EmployeeAttendanceClickListener(
    private val employeeListAdapter: EmployeeReportAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The position is fixed at construction, so the list must still hold an entry at that
        // index when the row is clicked.
        val employee = employeeListAdapter.employeeList[position]
        val id = employee?.id
        val fragment: Fragment = EmployeeAttendanceFragment()
        val bundle = Bundle()
        // A null employee or id is stored as the text "null".
        bundle.putString("employeeId", id.toString())
        bundle.putString(
            "projectId",
            (employeeListAdapter.context as EmployeesReportActivity).intent.getStringExtra("_id")
        )
        fragment.arguments = bundle

        // Show the employee's attendance in the report container, reachable with back
        val context = employeeListAdapter.context
        if (context != null && context is EmployeesReportActivity) {
            val transaction = context.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.reports_fragmentContainer, fragment)
            context.supportActionBar!!.setTitle("Attendance List")
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }
}
