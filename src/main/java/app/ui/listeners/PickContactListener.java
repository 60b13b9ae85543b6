package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * End icon of a phone field. It opens the phone-contact picker; the activity reads the picked name
 * and number in onActivityResult under request code 1.
 */
public class PickContactListener implements View.OnClickListener {

    public final Activity activity;

    public PickContactListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }
}
