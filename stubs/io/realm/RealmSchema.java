/* Stand-in for Realm's io.realm.RealmSchema: one object schema per stored model class. */
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmSchema {
    public final ColumnIndices columnIndices = new ColumnIndices();

    RealmSchema(BaseRealm realm) {
    }

    public RealmObjectSchema get(String className) {
        for (Class<?> clazz : Realm.tables.keySet()) {
            if (clazz.getSimpleName().equals(className)) {
                return new RealmObjectSchema(clazz);
            }
        }
        return null;
    }

    public Set<RealmObjectSchema> getAll() {
        Set<RealmObjectSchema> schemas = new LinkedHashSet<>();
        for (Class<?> clazz : Realm.tables.keySet()) {
            schemas.add(new RealmObjectSchema(clazz));
        }
        return schemas;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return new Table();
    }

    public void checkColumnInfo() {
    }
}
