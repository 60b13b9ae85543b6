/*
 * Lists the expense documents of one project. onCreate opens a Realm instance. onViewCreated reads
 * the project id from the host activity's intent, queries the documents linked to that project,
 * and hands the live results to an ExpenseAdapter. An AdapterRefreshListener built around that
 * adapter is attached to the results, and onDestroy closes the Realm.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Document;
import app.ui.ExpenseAdapter;

import com.talretix.projectmanager.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

import org.bson.types.ObjectId;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProjectExpenseFragment extends Fragment {
    /**
     * Set in onViewCreated and null until then.
     */
    public RecyclerView expensesRV;

    public ObjectId projectId;

    /**
     * Live results owned by realm; they stay null when parsing the id or running the query fails.
     */
    public RealmResults<Document> expenseList;

    public Realm realm;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.frag_project_expense, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm defaultInstance = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance()");
        // onViewCreated reads this instance and throws naming realm if onCreate has not run first.
        this.realm = defaultInstance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances getDefaultInstance in onCreate; closing also drops the listeners of its results.
        this.realm.close();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(view, "view");

        Activity activity = getActivity();
        Intent intent;
        String id;
        if (activity != null && (intent = activity.getIntent()) != null) {
            id = intent.getStringExtra("_id");
        } else {
            id = null;
        }
        // A missing "_id" extra, or a missing activity or intent, throws NullPointerException
        // here, before the try block below.
        Intrinsics.checkNotNull(id);
        Log.d("PROJECT ID", id);
        View findViewById = view.findViewById(R.id.rv_projectExpense);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rv_projectExpense)");
        this.expensesRV = (RecyclerView) findViewById;

        try {
            // Parsing and querying are wrapped together: an id that is not a valid ObjectId hex
            // string throws, is logged under "Exception :", and leaves expenseList null.
            this.projectId = new ObjectId(id);
            Log.d("Object Id", this.projectId.toString());
            Realm realmInstance = this.realm;
            if (realmInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("realm");
                throw null;
            }
            RealmQuery<Document> query = realmInstance.where(Document.class);
            Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
            ObjectId obj = this.projectId;
            if (obj != null) {
                // expenseProject._id follows each document's expenseProject link and matches the
                // documents whose linked project has this id.
                query.equalTo("expenseProject._id", obj);
                RealmResults<Document> findAll = query.findAll();
                Intrinsics.checkNotNullExpressionValue(findAll, "realm.where<Expense>().equalTo(\"expenseProject._id\", objId).findAll()");
                this.expenseList = findAll;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("objId");
                throw null;
            }
        } catch (Exception e) {
            Log.d("Exception :", e.toString());
        }
        // If the try block logged a failure, expenseList is still null, so control reaches the
        // final else, which throws UninitializedPropertyAccessException naming expenseList; a bad
        // id therefore still fails the view setup, only later.
        RealmResults<Document> list = this.expenseList;
        if (list != null) {
            Log.d("list", list.toString());
            Context context = this.getContext();
            RealmResults<Document> expenses = this.expenseList;
            if (expenses != null) {
                // The adapter receives the live results, and the change listener added below is
                // built around this same adapter and runs whenever those results change.
                ExpenseAdapter adapter = new ExpenseAdapter(context, expenses);
                RecyclerView recyclerView = this.expensesRV;
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                    RealmResults<Document> results = this.expenseList;
                    if (results != null) {
                        results.addChangeListener(new AdapterRefreshListener(adapter));
                        recyclerView = this.expensesRV;
                        if (recyclerView != null) {
                            FragmentActivity fragmentActivity = ProjectExpenseFragment.this.getActivity();
                            // The RecyclerView shows no rows without a layout manager; a
                            // LinearLayoutManager lays the rows out as a vertical list.
                            recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
                            recyclerView = this.expensesRV;
                            if (recyclerView != null) {
                                // false keeps the RecyclerView remeasuring itself whenever the
                                // adapter's contents change size.
                                recyclerView.setHasFixedSize(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("expensesRV");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("expensesRV");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("expenseList");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("expensesRV");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("expenseList");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("expenseList");
            throw null;
        }
    }
}
