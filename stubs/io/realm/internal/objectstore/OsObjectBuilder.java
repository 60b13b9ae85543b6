/* Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder: plain declarations. */
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmModel;
import io.realm.internal.Table;

import java.util.Date;
import java.util.Set;

import org.bson.types.ObjectId;

public class OsObjectBuilder {
    public final long builderPtr = nativeCreateBuilder();

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
    }

    public void addObjectId(long columnKey, ObjectId value) { }

    public void addString(long columnKey, String value) { }

    public void addFloat(long columnKey, Float value) { }

    public void addDate(long columnKey, Date value) { }

    public void addObject(long columnKey, RealmModel value) { }

    public void updateExistingTopLevelObject() { }

    /**
     * The native calls in this stub do nothing and the builder pointer is always 0, so no object
     * is built.
     */
    public static long nativeCreateBuilder() { return 0L; }

    public static void nativeAddNull(long builderPtr, long columnKey) { }

    public static void nativeAddObjectId(long builderPtr, long columnKey, String hex) { }

    public static void nativeAddString(long builderPtr, long columnKey, String value) { }

    public static void nativeAddFloat(long builderPtr, long columnKey, float value) { }

    public static void nativeAddDate(long builderPtr, long columnKey, long millis) { }

    /**
     * Always returns 0 here, not the key of a created or updated object as in Realm.
     */
    public static long nativeCreateOrUpdateTopLevelObject(long sharedRealmPtr, long tablePtr, long builderPtr, boolean updateExisting, boolean ignoreSameValues) { return 0L; }

    public static void nativeDestroyBuilder(long builderPtr) { }
}
