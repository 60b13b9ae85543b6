package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;

/**
 * Shared stateless transaction body. It deletes every row of every table in the schema, for all
 * classes, while the tables themselves remain.
 */
public final class ClearAllTablesTransaction implements Realm.Transaction {
    public static final ClearAllTablesTransaction INSTANCE = new ClearAllTablesTransaction();

    @Override
    public final void execute(Realm realm) {
        Realm r = realm;
        Intrinsics.checkNotNullParameter(r, "r");

        // Empty the table of every class in the schema
        r.deleteAll();

    }
}
