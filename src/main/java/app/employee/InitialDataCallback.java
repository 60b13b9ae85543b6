/*
 * Runs the initialData transaction against a Realm instance built from the shared realm that
 * onInit receives.
 */
package app.employee;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.internal.OsSharedRealm;

public class InitialDataCallback implements OsSharedRealm.InitializationCallback {
    public final BaseRealm baseRealm;
    public final Realm.Transaction initialData;
    @Override
    public void onInit(OsSharedRealm sharedRealm) {
        final Realm db = Realm.createInstance(sharedRealm);
        // Any exception thrown by execute propagates out of onInit uncaught.
        initialData.execute(db);
    }

    public InitialDataCallback(BaseRealm baseRealm, Realm.Transaction initialData) {
        this.baseRealm = baseRealm;
        this.initialData = initialData;
    }
}
