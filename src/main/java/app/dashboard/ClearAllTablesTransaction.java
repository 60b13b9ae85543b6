package app.dashboard;

import app.employee.a0;
import app.employee.l0;

import io.realm.internal.Table;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless transaction body. It deletes every row of every table in the schema, for all
 * classes, while the tables themselves remain.
 */
public final class ClearAllTablesTransaction implements a0.a {
    public static final ClearAllTablesTransaction INSTANCE = new ClearAllTablesTransaction();

    @Override
    public final void a(a0 realm) {
        a0 r = realm;
        Intrinsics.checkNotNullParameter(r, "r");
        r.m();

        // Empty the table of every class in the schema
        for (l0 modelClass : r.w.c()) {
            Table table = r.w.h(modelClass.d());
            table.a();
            table.nativeClear(table.m);
        }

    }
}
