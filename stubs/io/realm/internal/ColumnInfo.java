/* Stand-in for Realm's io.realm.internal.ColumnInfo: plain declarations for the generated proxy. */
package io.realm.internal;

public abstract class ColumnInfo {
    private long nextColumnKey;

    protected ColumnInfo(int mapSize, boolean mutable) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return nextColumnKey++;
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
