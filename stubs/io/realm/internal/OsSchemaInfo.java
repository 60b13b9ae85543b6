/* Stand-in for Realm's io.realm.internal.OsSchemaInfo. */
package io.realm.internal;

public final class OsSchemaInfo {
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return new OsObjectSchemaInfo(className);
    }
}
