/*
 * Stand-in for Realm's io.realm.BaseRealm: the members the generated proxy touches are plain
 * declarations; the store itself is in Realm.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {

    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public RealmConfiguration configuration;
    public RealmSchema schema;
    public OsSharedRealm sharedRealm = new OsSharedRealm();
    public final long threadId = Thread.currentThread().getId();

    public abstract void checkIfValid();

    @Override
    public abstract void close();

    /**
     * Never frozen here.
     */
    public boolean isFrozen() {
        return false;
    }

    /**
     * Always null here; the library builds the object for that key.
     */
    public <E extends RealmModel> E get(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return null;
    }

    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
