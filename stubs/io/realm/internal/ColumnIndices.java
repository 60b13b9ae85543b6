/* Stand-in for Realm's io.realm.internal.ColumnIndices: plain declarations for the generated proxy. */
package io.realm.internal;

public final class ColumnIndices {
    public ColumnInfo getColumnInfo(Class<?> clazz) {
        return null;
    }
}
