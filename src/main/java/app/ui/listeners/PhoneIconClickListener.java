package app.ui.listeners;

import com.talretix.projectmanager.ui.AddEditEmployee;

/**
 * End icon of the employee phone field: the contact picker, as for a project's client.
 */
public final class PhoneIconClickListener extends PickContactListener {

    public PhoneIconClickListener(AddEditEmployee activity) {
        super(activity);
    }
}
