package app.employee;

import io.realm.internal.OsSharedRealm;

public class b_2 implements OsSharedRealm.InitializationCallback {
    public final a b;
    public final a0.a a;
    @Override
    public void onInit(OsSharedRealm sharedRealm) {
        final a0 db = new a0(sharedRealm);
        a.a(db);
    }

    public b_2(a baseRealm, a0.a init) {
        this.b = baseRealm;
        this.a = init;
    }
}
