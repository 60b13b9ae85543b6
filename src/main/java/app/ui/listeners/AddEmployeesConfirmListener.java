/*
 * Handles the confirm button of the employee-selection dialog. It builds a fresh Project that
 * carries every field of the current project, followed by its existing employees and then the
 * newly selected ones, and saves it through a RealmWriter. It then builds a fresh Folder for each
 * selected employee, copying that employee's fields and project list with the current project
 * appended, and saves each one the same way. The writer is installed on the activity's dbHelper at
 * the start of each click, so all of these saves share that instance. The dialog is dismissed only
 * after every save has run.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talretix.projectmanager.ui.ProjectDetailsActivity;

import app.ui.SelectEmployeeAdapter;
import app.model.Folder;
import app.model.Project;
import app.ads.RealmWriter;

import io.realm.RealmList;

import java.util.AbstractList;

import org.bson.types.ObjectId;

import kotlin.jvm.internal.Intrinsics;

public final class AddEmployeesConfirmListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final SelectEmployeeAdapter employeeAdapter;
   public final ProjectDetailsActivity activity;
   public final Project project;

   public AddEmployeesConfirmListener(ProjectDetailsActivity activity, SelectEmployeeAdapter employeeAdapter, Project project, AlertDialog dialog) {
      this.activity = activity;
      this.employeeAdapter = employeeAdapter;
      this.project = project;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View it) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(employeeAdapter, "$recyclerAdapter");
      Intrinsics.checkNotNullParameter(project, "$project");
      Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
      // A new writer replaces any earlier dbHelper on every click, so the project save and each
      // employee save below all go through this instance.
      activity.dbHelper = new RealmWriter();
      // The adapter's selection is read as it stands; with nothing selected the project is still
      // saved with only its old employees, and the loop saves no employees.
      RealmList<Folder> selectedEmployees = employeeAdapter.selected;
      Log.d("SELECTED EMPLOYEES LIST", selectedEmployees.toString());
      // The copy starts empty and is filled field by field from the current project, id included,
      // so the saved copy carries the same id as the project on screen.
      Project projectCopy = new Project(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
      projectCopy.setEndDate(project.getEndDate());
      projectCopy.assignObjectId(project.getId());
      projectCopy.setUpdatedAt(project.getUpdatedAt());
      projectCopy.setBudget(project.getBudget());
      projectCopy.setClientContact(project.getClientContact());
      projectCopy.setClientName(project.getClientName());
      projectCopy.setClientMail(project.getClientMail());
      projectCopy.setCreatedAt(project.getCreatedAt());
      projectCopy.setName(project.getName());
      projectCopy.setDescription(project.getDescription());
      projectCopy.setLocation(project.getLocation());
      projectCopy.setStartDate(project.getStartDate());
      projectCopy.setExpenses(project.getExpenses());
      projectCopy.setDone(project.isDone());
      // Existing employees are added first and the selected ones are appended after them, so the
      // saved list keeps the old order followed by the new picks; either step is skipped if the
      // copy's list is null.
      RealmList<Folder> oldEmployees = project.getEmployees();
      if (oldEmployees != null) {
         AbstractList<Folder> copiedEmployees;
         if ((copiedEmployees = projectCopy.getEmployees()) != null) {
            copiedEmployees.addAll(oldEmployees);
         }
      }

      AbstractList<Folder> newEmployees;
      if ((newEmployees = projectCopy.getEmployees()) != null) {
         newEmployees.addAll(selectedEmployees);
      }

      RealmWriter writer = activity.dbHelper;
      if (writer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
         writer = null;
      }

      // The project is saved before any employee, using the activity's realm.
      writer.saveProjectChecked(activity.realm, projectCopy);

      // Store a copy of every selected employee with this project added
      for (Folder employee : selectedEmployees) {
         // Each employee copy starts empty and takes its id and every personal field set below
         // from the selected employee.
         Folder employeeCopy = new Folder(null, null, null, null, null, null, null, null, null, 511);
         ObjectId employeeId = employee.getId();
         Intrinsics.checkNotNullParameter(employeeId, "<set-?>");
         employeeCopy.setObjectId(employeeId);
         employeeCopy.setEmployeeName(employee.getEmployeeName());
         employeeCopy.setEmployeePhone(employee.getEmployeePhone());
         employeeCopy.setEmployeeMail(employee.getEmployeeMail());
         employeeCopy.setEmployeeBasicPay(employee.getEmployeeBasicPay());
         employeeCopy.setEmployeeAddress(employee.getEmployeeAddress());
         employeeCopy.setEmployeeDesignation(employee.getEmployeeDesignation());
         // The employee's existing projects are copied first and the current project (the original
         // object, not projectCopy) is appended last; an employee already on two projects ends up
         // with three entries.
         RealmList<Project> projects = employee.getProjects();
         if (projects != null) {
            AbstractList<Project> copiedProjects;
            if ((copiedProjects = employeeCopy.getProjects()) != null) {
               copiedProjects.addAll(projects);
            }
         }

         if ((projects = employeeCopy.getProjects()) != null) {
            projects.add(project);
         }

         writer = activity.dbHelper;
         if (writer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            writer = null;
         }

         // One save per selected employee, so three selections give four saves in total, counting
         // the project.
         writer.saveEmployeeChecked(activity.realm, employeeCopy);
      }

      // Reached only after every save has returned; an exception from any save leaves the dialog
      // open.
      dialog.dismiss();
   }
}
