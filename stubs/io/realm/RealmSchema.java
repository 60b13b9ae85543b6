/* Stand-in for Realm's io.realm.RealmSchema: one object schema per stored model class. */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

public class RealmSchema {
    public final ColumnIndices columnIndices = new ColumnIndices();

    RealmSchema(BaseRealm realm) {
    }

    public RealmObjectSchema get(String className) {
        for (Class<?> clazz : Realm.tables.keySet()) {
            if (clazz.getSimpleName().equals(className)) {
                return new RealmObjectSchema();
            }
        }
        return null;
    }

    /**
     * Each call gives a new, empty Table, not the stored table of the class as in Realm.
     */
    public Table getTable(Class<? extends RealmModel> clazz) {
        return new Table();
    }

    public void checkColumnInfo() {
    }
}
