/*
 * Re-binds the owning ProjectDashboardFragment's project details on any change to the Realm this
 * listener is registered on.
 */
package app.dashboard;

import app.model.Project;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import kotlin.jvm.internal.Intrinsics;

/*
Rebinds the project details when the realm changes
 */
public final class ProjectDetailsListener implements RealmChangeListener {
    public final ProjectDashboardFragment owner;

    public ProjectDetailsListener(ProjectDashboardFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onChange(final Object changed) {
        Realm realm = (Realm) changed;
        // The project must be set before the first change arrives; if not, a Kotlin
        // uninitialized-property exception naming projectDetails is thrown.
        Project projectDetail = owner.project;
        if (projectDetail != null) {
            owner.bindProjectDetails(projectDetail);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("projectDetails");
        }

    }
}
