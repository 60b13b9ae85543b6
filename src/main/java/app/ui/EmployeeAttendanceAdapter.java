/*
 * Binds the employee rows of one project for one date and shows each row's attendance as a
 * coloured badge. Every bind runs its own Realm query for the Session that matches the project,
 * the row's employee and the exact date, so the badge reflects the data stored at bind time. The
 * Realm instance opened in the constructor is shared through a public field, and other classes
 * read it and may close and replace it; later binds use whichever instance the field then holds.
 * Row and menu clicks go to listener objects that keep this adapter and the bound position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.RealmWriter;
import app.model.Folder;
import app.model.Session;

import com.google.android.material.textfield.TextInputEditText;
import com.talretix.projectmanager.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

import org.bson.types.ObjectId;

public final class EmployeeAttendanceAdapter extends RecyclerView.Adapter<ProjectEmployeeViewHolder>
{
    public final Context context;
    public final ObjectId projectId;
    /**
     * Live Realm results. getItemCount reads their size on each call, and entries are checked for
     * null before use.
     */
    public final RealmResults<Folder> employeeList;
    /**
     * Compared with createdAt by exact equality, so a Session matches only when its stored Date
     * equals this one to the millisecond.
     */
    public final Date attendanceDate;
    public RealmWriter dbHelper;
    public Realm realm;

    public RadioGroup.OnCheckedChangeListener listenerLeft, listenerRight;

    public EmployeeAttendanceAdapter(Context context,
                            final ObjectId projectId, final RealmResults<Folder> employeeList, final Date attendanceDate)
    {
        super();
        this.context = context;
        this.projectId = projectId;
        this.employeeList = employeeList;
        this.attendanceDate = attendanceDate;
        // Opened once per adapter. ProjectRemoveConfirmListener closes this instance and stores a
        // new one in the field.
        realm = Realm.getDefaultInstance();
    }

    @NonNull
    @Override
    public ProjectEmployeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvl_project_employees, parent, false);

        return new ProjectEmployeeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectEmployeeViewHolder holder, int pos)
    {
        // A null entry gives null text, which a TextView shows as empty.
        holder.nameText.setText(employeeList.get(pos) == null ? null : employeeList.get(pos).getEmployeeName());
        holder.designationText.setText(employeeList.get(pos) == null ? null : employeeList.get(pos).getEmployeeDesignation());

        // Replaces the ItemToastListener set in the view holder's constructor, so that listener is
        // active only until the first bind.
        holder.itemView.setOnClickListener(new AttendanceDialogClickListener(this, pos));
        // Attendance of this employee in this project on the selected date
        final RealmQuery<Session> attendanceQuery = realm.where(Session.class);
        attendanceQuery.equalTo("project._id", projectId);
        attendanceQuery.and();
        // For a null entry the query compares employee._id with null.
        attendanceQuery.equalTo("employee._id", employeeList.get(pos) == null ? null : employeeList.get(pos).getId());
        attendanceQuery.and();
        attendanceQuery.equalTo("createdAt", attendanceDate);
        // Null when nothing matches. If several sessions match, only the first is shown.
        final Session attendance = attendanceQuery.findFirst();
        if (attendance != null)
        {
            holder.attendanceCard.setVisibility(View.VISIBLE);
            final String status = attendance.getStatus();
            if (status != null)
            {
                // A status other than these six leaves the text and colour that the recycled
                // holder had from its previous bind.
                switch (status)
                {
                    case "Present":
                        holder.attendanceText.setText("P");
                        holder.attendanceCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.conifer));
                        break;
                    case "Absent":
                        holder.attendanceText.setText("A");
                        holder.attendanceCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.salmon));
                        break;
                    case "Paid Leave":
                        holder.attendanceText.setText("P/L");
                        holder.attendanceCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.aquaForest));
                        break;
                    case "Double":
                        holder.attendanceText.setText("D");
                        holder.attendanceCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.fireBush));
                        break;
                    case "Over Time":
                        holder.attendanceText.setText("O/T");
                        holder.attendanceCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.electricViolet));
                        break;
                    case "Half Day":
                        holder.attendanceText.setText("H/D");
                        holder.attendanceCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.malibu));
                        break;
                }
            }
        }
        else
            holder.attendanceCard.setVisibility(View.INVISIBLE);

        // Same position capture as the row click: the popup's item handler receives this adapter
        // and pos.
        holder.menuButton.setOnClickListener(new EmployeeMenuOpenListener(holder, this, pos));
    }

    @Override
    public int getItemCount()
    {
        return employeeList.size();
    }

    /**
     * Loads a Session into the attendance dialog: first the three amount fields, then the radio
     * button for its status. view must contain the six dlg_ma_ radio buttons, because the result
     * of findViewById is used without a null check.
     */
    public final void fillAttendanceDialog(TextInputEditText advanceEditText, TextInputEditText bonusEditText,
                                      TextInputEditText todayPaymentEditText, View view,
                                      Session attendance)
    {
        advanceEditText.setText(String.valueOf(attendance == null ? null : attendance.getAdvance()));
        bonusEditText.setText(String.valueOf(attendance == null ? null : attendance.getBonus()));
        todayPaymentEditText.setText(String.valueOf(attendance == null ? null : attendance.getPayment()));
        final String status = attendance == null ? null : attendance.getStatus();
        if (status != null)
        {
            // Same six status strings as onBindViewHolder. Any other value changes no radio
            // button.
            switch (status)
            {
                case "Present": {
                    RadioButton present = view.findViewById(R.id.dlg_ma_present);
                    present.setChecked(true);
                    break;
                }
                case "Absent": {
                    RadioButton absent = view.findViewById(R.id.dlg_ma_absent);
                    absent.setChecked(true);
                    break;
                }
                case "Paid Leave": {
                    RadioButton paidLeave = view.findViewById(R.id.dlg_ma_paidLeave);
                    paidLeave.setChecked(true);
                    break;
                }
                case "Double": {
                    RadioButton doublePresent = view.findViewById(R.id.dlg_ma_double);
                    doublePresent.setChecked(true);
                    break;
                }
                case "Over Time": {
                    final RadioButton overTime = view.findViewById(R.id.dlg_ma_overTime);
                    overTime.setChecked(true);
                    break;
                }
                case "Half Day": {
                    final RadioButton halfDay = view.findViewById(R.id.dlg_ma_halfDay);
                    halfDay.setChecked(true);
                    break;
                }
            }
        }
    }

    public RadioGroup.OnCheckedChangeListener getListenerLeft()
    {
        return listenerLeft;
    }

    public RadioGroup.OnCheckedChangeListener getListenerRight()
    {
        return listenerRight;
    }
}
