package app.ui.listeners;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.talretix.projectmanager.ui.AddEditProject;

/**
 * End icon of the client phone field. It opens the phone-contact picker; AddEditProject reads the
 * picked name and number in onActivityResult under request code 1.
 */
public final class PickContactListener implements View.OnClickListener {

    public final AddEditProject activity;

    public PickContactListener(AddEditProject activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }
}
