/*
 * Shows the employees of one project together with their attendance for a chosen day. onCreate
 * opens a Realm instance, and onViewCreated then binds the views, reads the project id from the
 * host activity's intent, loads that project and picks the starting day. loadEmployees queries the
 * employee folders for that day and fills the list. The previous-day, next-day and date-range
 * listeners receive this fragment and a shared formatter, and a text watcher reparses whatever
 * date text is set and reloads the list. The getters throw if this lifecycle order is broken.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Folder;
import app.model.Project;
import app.ui.EmployeeAttendanceAdapter;

import com.talretix.projectmanager.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProjectEmployeesFragment extends Fragment {
    /**
     * Throws UninitializedPropertyAccessException if read before onViewCreated has bound the view.
     */
    public final RecyclerView getEmployeesRV() {
        RecyclerView recyclerView = this.employeesRV;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("employeesRV");
        throw null;
    }

    public ObjectId projectId;

    /**
     * Throws UninitializedPropertyAccessException if read before onViewCreated has parsed the id;
     * the project query and every loadEmployees call read it.
     */
    public final ObjectId getProjectId() {
        ObjectId objectIdVar = this.projectId;
        if (objectIdVar != null) {
            return objectIdVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectId");
        throw null;
    }

    /**
     * These view fields are set in onViewCreated; reading them earlier through the getters throws
     * instead of returning null.
     */
    public RecyclerView employeesRV;
    public ImageView btnPreviousDay;
    public ImageView btnNextDay;
    public TextView attendanceDateText;
    /**
     * Loaded once from the id in onViewCreated; its end date caps the starting attendance day.
     */
    public Project project;
    /**
     * Always the start of a day, because both places that set it parse the dd-MM-yyyy text of the
     * date view.
     */
    public Date attendanceDate;
    /**
     * Opened in onCreate; every query here, and the live results handed to the adapter, belong to
     * this instance.
     */
    public Realm realm;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_project_employees, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm defaultInstance = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance()");
        // onViewCreated and loadEmployees both read this instance and throw naming "realm" if this
        // has not run first.
        this.realm = defaultInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances getDefaultInstance in onCreate; closing also drops the listeners of its results.
        this.realm.close();
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            // This formatter only writes the starting date; sdf2 below does the parsing and is
            // shared with the listeners.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            View findViewById = view.findViewById(R.id.rv_projectEmployee);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rv_projectEmployee)");
            RecyclerView recyclerView = (RecyclerView) findViewById;
            Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
            this.employeesRV = recyclerView;
            View btnPreviousDayView = view.findViewById(R.id.fpe_btn_previousDay);
            Intrinsics.checkNotNullExpressionValue(btnPreviousDayView, "view.findViewById(R.id.fpe_btn_previousDay)");
            ImageView previousDayView = (ImageView) btnPreviousDayView;
            Intrinsics.checkNotNullParameter(previousDayView, "<set-?>");
            this.btnPreviousDay = previousDayView;
            View btnNextDayView = view.findViewById(R.id.fpe_btn_nextDay);
            Intrinsics.checkNotNullExpressionValue(btnNextDayView, "view.findViewById(R.id.fpe_btn_nextDay)");
            ImageView nextDayView = (ImageView) btnNextDayView;
            Intrinsics.checkNotNullParameter(nextDayView, "<set-?>");
            this.btnNextDay = nextDayView;
            View attendanceDateTextView = view.findViewById(R.id.fpe_attendanceDate);
            Intrinsics.checkNotNullExpressionValue(attendanceDateTextView, "view.findViewById(R.id.fpe_attendanceDate)");
            TextView dateTextView = (TextView) attendanceDateTextView;
            Intrinsics.checkNotNullParameter(dateTextView, "<set-?>");
            this.attendanceDateText = dateTextView;
            Activity activity = getActivity();
            Intent intent;
            String stringExtra;
            // The project id arrives as the "_id" string extra of the host activity's intent; with
            // no activity or intent, null is passed to the ObjectId constructor.
            if (activity != null && (intent = activity.getIntent()) != null) {
                stringExtra = intent.getStringExtra("_id");
            } else {
                stringExtra = null;
            }
            ObjectId id = new ObjectId(stringExtra);
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.projectId = id;
            Realm realmInstance = this.realm;
            if (realmInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("realm");
                throw null;
            }
            RealmQuery<Project> query = realmInstance.where(Project.class);
            Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
            // Matches the project by primary key; findFirst returns null for an unknown id, and
            // the check below then throws NullPointerException.
            query.equalTo("_id", this.getProjectId());
            Project findFirst = (Project) query.findFirst();
            Intrinsics.checkNotNull(findFirst);
            Intrinsics.checkNotNullExpressionValue(findFirst, "realm.where<Project>()\n            .equalTo(\"_id\",projectId).findFirst()!!");
            Intrinsics.checkNotNullParameter(findFirst, "<set-?>");
            this.project = findFirst;
            long currentTimeMillis = System.currentTimeMillis();
            Date endDate = this.getProject().getEndDate();
            // A project without an end date fails here with NullPointerException.
            Intrinsics.checkNotNull(endDate);
            // Once the project has ended, the view starts on its last day, otherwise on today; for
            // example, an end date a week behind the clock opens on the end date.
            if (currentTimeMillis > endDate.getTime()) {
                TextView attendanceDateText = this.getAttendanceDateText();
                attendanceDateText.setText(sdf.format(endDate.getTime()));
            } else {
                this.getAttendanceDateText().setText(sdf.format(System.currentTimeMillis()));
            }
            final SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            // Parsing the text back drops the time of day, so attendanceDate becomes midnight of
            // the shown day in the default time zone rather than the current instant.
            Date parse = sdf2.parse(this.getAttendanceDateText().getText().toString());
            Intrinsics.checkNotNullExpressionValue(parse, "sdf.parse(attendanceDateText.text.toString())");
            Intrinsics.checkNotNullParameter(parse, "<set-?>");
            this.attendanceDate = parse;
            // This is the only initial load: the text watcher is attached later, so the setText
            // calls above do not trigger it.
            loadEmployees(attendanceDate);
            // The date-range, previous-day and next-day listeners all share sdf2 and this
            // fragment.
            getAttendanceDateText().setOnClickListener(new DateRangeClickListener(this, sdf2));
            ImageView imageView = this.btnPreviousDay;
            if (imageView != null) {
                imageView.setOnClickListener(new PreviousDayClickListener(sdf2, this));
                ImageView btnNextDay = this.btnNextDay;
                if (btnNextDay != null) {
                    btnNextDay.setOnClickListener(new NextDayClickListener(sdf2, this));
                    // From here on, every change to the date text, wherever it comes from,
                    // reparses the text and rebuilds the employee list.
                    getAttendanceDateText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Intrinsics.checkNotNullParameter(s, "s");
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            Intrinsics.checkNotNullParameter(s, "s");
                        }

                        @Override
                        public void afterTextChanged(@NotNull Editable s) {
                            try {
                                Intrinsics.checkNotNullParameter(s, "s");
                                // Text that does not match dd-MM-yyyy makes parse throw
                                // ParseException, which is rethrown unchecked from the watcher.
                                Date parsed = sdf2.parse(s.toString());
                                Intrinsics.checkNotNullParameter(parsed, "<set-?>");
                                ProjectEmployeesFragment.this.attendanceDate = parsed;
                                ProjectEmployeesFragment.this.loadEmployees(attendanceDate);
                            } catch (Throwable e) {
                                throw sneakyThrow(e);
                            }
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("btnNextDay");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnPreviousDay");
            throw null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rebuilds the list for one day. It queries folders whose projects list contains this project,
     * sorted by code in ascending order, wraps the live results and the day in a new
     * EmployeeAttendanceAdapter, and installs that adapter. Each call creates new live results
     * with their own change listener, which is built around the new adapter.
     */
    public final void loadEmployees(Date attendanceDate) {
        Realm defaultRealm = this.realm;
        if (defaultRealm != null) {
            RealmQuery<Folder> query = defaultRealm.where(Folder.class);
            Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
            // projects._id follows each folder's projects link, so a folder matches when any of
            // its linked projects has this id.
            query.equalTo("projects._id", this.getProjectId());
            query.and();
            query.sort("code", Sort.ASCENDING);
            RealmResults<Folder> employeeList = query.findAll();
            // getProjectId throws if onViewCreated has not yet parsed the id, so this method must
            // not run before then.
            EmployeeAttendanceAdapter adapter = new EmployeeAttendanceAdapter(this.getContext(), this.getProjectId(), employeeList, attendanceDate);
            this.getEmployeesRV().setAdapter(adapter);
            employeeList.addChangeListener(new ExpenseListRefreshListener(adapter));
            RecyclerView managedView = this.getEmployeesRV();
            FragmentActivity fragmentActivity = ProjectEmployeesFragment.this.getActivity();
            // A new LinearLayoutManager is installed on each reload, replacing the previous one.
            managedView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
            RecyclerView fixedView = this.getEmployeesRV();
            // setHasFixedSize(false) keeps the RecyclerView remeasuring itself when the adapter's
            // contents change.
            fixedView.setHasFixedSize(false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("realm");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onViewCreated has bound the view.
     */
    public final TextView getAttendanceDateText() {
        TextView textView = this.attendanceDateText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("attendanceDateText");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onViewCreated has loaded the
     * project.
     */
    public final Project getProject() {
        Project project = this.project;
        if (project != null) {
            return project;
        }
        Intrinsics.throwUninitializedPropertyAccessException("project");
        throw null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
