/*
 * Saves a note from the note edit screen when its save button is clicked. The title and
 * description must both be non-empty. A new Note is then filled from the inputs and the activity's
 * selectedColor and written to the activity's Realm with copyToRealmOrUpdate. A new note is
 * written as is; an edit reuses the old note's id and creation time. After a successful write the
 * listener closes the activity's Realm, sometimes shows an interstitial ad, and leaves the screen
 * through the back dispatcher. Any exception inside the save is logged and shown as a short
 * message, and the screen stays open.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talretix.projectmanager.ui.AddEditNote;

import app.ads.ConsentHelper;
import app.ads.RealmWriter;
import app.model.Note;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.bson.types.ObjectId;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class SaveNoteClickListener implements View.OnClickListener {
    public final AddEditNote activity;
    /**
     * True when the screen was opened for a new note. False means the activity's old note must be
     * available, because its id and creation time are reused.
     */
    public final boolean isNewNote;

    public SaveNoteClickListener(AddEditNote addEditNote, boolean newNote) {
        activity = addEditNote;
        isNewNote = newNote;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null input field throws at once, outside the try below, so it is not turned into the
        // error message.
        EditText editText = activity.titleInput;
        if (editText != null) {
            String noteTitle = editText.getText().toString();
            EditText descriptionInput = activity.descriptionInput;
            if (descriptionInput != null) {
                String noteDescription = descriptionInput.getText().toString();
                // Whitespace-only text counts as filled, since only the exact empty string is
                // refused.
                if (noteTitle != null && !Intrinsics.areEqual(noteTitle, "") && noteDescription != null && !Intrinsics.areEqual(noteDescription, "")) {
                    try {
                        // This pattern holds only whole seconds. The 'Z' is literal text, while
                        // the zone used is the device's default.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
                        Date oldNote = new Date();
                        // A fresh RealmWriter is stored on the activity each time, so the helper
                        // checks below always pass.
                        activity.dbHelper = new RealmWriter();
                        Note note = new Note(null, null, null, null, null, null, 63);
                        note.setTitle(noteTitle);
                        note.setDescription(noteDescription);
                        // Formatting then parsing drops the milliseconds: a time of 12:30:45.678
                        // comes back as 12:30:45.000. A new note gets the same rounded value as
                        // createdAt, so both times match.
                        note.setUpdatedAt(simpleDateFormat.parse(simpleDateFormat.format(oldNote)));
                        note.setColor(activity.selectedColor);
                        if (isNewNote) {
                            note.setCreatedAt(simpleDateFormat.parse(simpleDateFormat.format(oldNote)));
                            RealmWriter dbHelper = activity.dbHelper;
                            if (dbHelper != null) {
                                Realm defaultRealm = activity.realm;
                                if (defaultRealm != null) {
                                    Intrinsics.checkNotNullParameter(defaultRealm, "realm");
                                    Intrinsics.checkNotNullParameter(note, "note");
                                    try {
                                        // Begin, write and commit as one transaction. An
                                        // exception cancels it and is reported below, and the
                                        // screen stays open.
                                        defaultRealm.beginTransaction();
                                        defaultRealm.copyToRealmOrUpdate(note);
                                        defaultRealm.commitTransaction();
                                    } catch (Exception e) {
                                        if (defaultRealm.isInTransaction())
                                            defaultRealm.cancelTransaction();
                                        throw e;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("realm");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("helper");
                                throw null;
                            }
                        } else {
                            // getOldNote() supplies the id and creation time. If it fails here,
                            // the outer catch shows the error message and nothing is written.
                            ObjectId objectId = activity.getOldNote().getId();
                            Intrinsics.checkNotNullParameter(objectId, "<set-?>");
                            note.setObjectId(objectId);
                            note.setCreatedAt(activity.getOldNote().getCreatedAt());
                            RealmWriter dbHelper = activity.dbHelper;
                            if (dbHelper != null) {
                                Realm realm = activity.realm;
                                if (realm != null) {
                                    Intrinsics.checkNotNullParameter(realm, "realm");
                                    Intrinsics.checkNotNullParameter(note, "note");

                                    try {
                                        realm.beginTransaction();
                                        // With CHECK_SAME_VALUES_BEFORE_SET, fields equal to the
                                        // stored values are not written again.
                                        realm.copyToRealmOrUpdate(note, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
                                        realm.commitTransaction();
                                    } catch (Exception e) {
                                        if (realm.isInTransaction())
                                            realm.cancelTransaction();
                                        throw e;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("realm");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("helper");
                                throw null;
                            }
                        }
                        // Closing happens only after a successful write. Any later use of the
                        // activity's realm on this screen would meet a closed instance.
                        BaseRealm baseRealm = activity.realm;
                        if (baseRealm != null) {
                            baseRealm.close();
                            // Show the interstitial ad on about one in five saves.
                            if (((int) System.currentTimeMillis()) % 5 == 0) {
                                ConsentHelper consentHelper = activity.adHelper;
                                if (consentHelper != null) {
                                    // Shows the ad only if one was loaded earlier. Otherwise the
                                    // save still completes and only a log line is written.
                                    InterstitialAd interstitialAd = consentHelper.interstitialAd;
                                    if (interstitialAd != null) {
                                        interstitialAd.show(activity);
                                    } else {
                                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("gdprHelper");
                                    throw null;
                                }
                            }
                            // Leaves the screen the same way a back press would, after the ad call
                            // returns.
                            activity.getOnBackPressedDispatcher().onBackPressed();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("realm");
                        throw null;
                    } catch (Exception e) {
                        // Any failure from building, parsing, writing or closing lands here, and
                        // the screen stays open.
                        Log.d(activity.tag, Intrinsics.stringPlus("Error saving note : ", e));
                        Toast.makeText(activity, "Error saving note", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached when the title or the description is the empty string.
                Toast.makeText(activity, "Fields should not be empty", Toast.LENGTH_SHORT).show();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("noteDescription");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("noteTitle");
        throw null;
    }
}
