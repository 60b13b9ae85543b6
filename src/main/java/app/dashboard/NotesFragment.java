/*
 * Shows every stored Note record in a two-column staggered grid and wires the add-note button.
 * onCreate opens the default Realm into the realm field. onViewCreated binds the list and button,
 * queries all Note rows and gives the live results to NoteListAdapter. It then registers a change
 * listener built around that adapter, sets the layout and finally attaches the click listener. The
 * getNotesRV accessor is how later steps reach the list, so notesRV must be bound first.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talretix.projectmanager.R;

import app.model.Note;
import app.ui.NoteListAdapter;
import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public final class NotesFragment extends Fragment {
    public Realm realm;
    public RecyclerView notesRV;
    public FloatingActionButton newNoteFAB;

    @Override // Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.frag_main_notes, viewGroup, false);
    }

    @Override // Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onViewCreated reads this field; if it is still null there, it throws before any list is
        // built.
        Realm defaultInstance = Realm.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance()");
        this.realm = defaultInstance;
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.recyclerView_fmn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recyclerView_fmn)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        // Bound before any getNotesRV call below, which would throw while this field is null.
        this.notesRV = recyclerView;
        View newNoteFABView = view.findViewById(R.id.fab_addNote_fmn);
        Intrinsics.checkNotNullExpressionValue(newNoteFABView, "view.findViewById(R.id.fab_addNote_fmn)");
        FloatingActionButton floatingActionButton = (FloatingActionButton) newNoteFABView;
        Intrinsics.checkNotNullParameter(floatingActionButton, "<set-?>");
        this.newNoteFAB = floatingActionButton;
        Realm defaultRealm = this.realm;
        if (defaultRealm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("realm");
            throw null;
        }
        // No conditions on the query, so findAll returns all Note objects as live results that
        // follow later writes.
        RealmQuery query = defaultRealm.where(Note.class);
        Intrinsics.checkExpressionValueIsNotNull(query, "this.where(T::class.java)");
        RealmResults noteList = query.findAll();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(noteList, "noteList");
        NoteListAdapter noteListAdapter = new NoteListAdapter(context, noteList);
        getNotesRV().setAdapter(noteListAdapter);
        // The listener wraps the same adapter that was just set, and it fires whenever these
        // results change.
        noteList.addChangeListener(new ReportListRefreshListener(noteListAdapter));
        // Two spans with orientation 1, the VERTICAL constant, so notes fill two columns of
        // varying item height and scroll downward.
        getNotesRV().setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        getNotesRV().setHasFixedSize(false);
        // The add button is wired last; if any earlier step throws, the button is left without a
        // listener.
        FloatingActionButton newNoteFAB = this.newNoteFAB;
        if (newNoteFAB != null) {
            newNoteFAB.setOnClickListener(new AddNoteClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newNoteFAB");
            throw null;
        }
    }

    /**
     * Returns the view bound in onViewCreated; before that the field is null and this ends in a
     * throw.
     */
    public final RecyclerView getNotesRV() {
        RecyclerView recyclerView = this.notesRV;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notesRV");
        throw null;
    }
}
