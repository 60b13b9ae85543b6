package app.employee;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.internal.OsSharedRealm;

public class b_2 implements OsSharedRealm.InitializationCallback {
    public final BaseRealm b;
    public final Realm.Transaction a;
    @Override
    public void onInit(OsSharedRealm sharedRealm) {
        final Realm db = Realm.createInstance(sharedRealm);
        a.execute(db);
    }

    public b_2(BaseRealm baseRealm, Realm.Transaction init) {
        this.b = baseRealm;
        this.a = init;
    }
}
