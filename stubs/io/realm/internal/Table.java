/* Stand-in for Realm's io.realm.internal.Table: plain declarations for the generated proxy. */
package io.realm.internal;

import java.util.Date;

import org.bson.types.ObjectId;

public class Table {
    public final OsSharedRealm sharedRealm = new OsSharedRealm();

    public String getName() { return null; }

    public long getNativePtr() { return 0L; }

    public String[] nativeGetColumnNames(long nativeTablePtr) { return new String[0]; }

    /**
     * Always -1 here, so no object is ever found by its primary key, whatever the table holds.
     */
    public long findFirstObjectId(long columnKey, ObjectId value) { return -1L; }

    public UncheckedRow getUncheckedRow(long objectKey) { return new UncheckedRow(sharedRealm.context, this, objectKey); }

    /**
     * The table setters below store nothing.
     */
    public void setNull(long columnKey, long objectKey, boolean isDefault) { }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) { }

    public void setFloat(long columnKey, long objectKey, float value, boolean isDefault) { }

    public void setDate(long columnKey, long objectKey, Date date, boolean isDefault) { }

    public void setLink(long columnKey, long objectKey, long value, boolean isDefault) { }
}
