/*
 * Declares the read accessors for an expense's id, type, amount, note, date, category and linked
 * project.
 */
package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Project;

public interface ExpenseModelInterface {

  ObjectId getId();
  String getExpenseType();
  Float getExpenseAmount();
  String getExpenseNote();
  Date getExpenseDate();
  String getExpenseCategory();
  Project getExpenseProject();

}
