/* Stand-in for Realm's io.realm.internal.UncheckedRow: a row that holds nothing. */
package io.realm.internal;

import java.util.Date;

import org.bson.types.ObjectId;

public class UncheckedRow implements Row {
    private final Table table;
    private final long objectKey;

    public UncheckedRow(NativeContext context, Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    public Table getTable() { return table; }

    public long getObjectKey() { return objectKey; }

    /**
     * Every column reads as null, every link as missing, and getFloat gives 0; the setters discard
     * what they are given.
     */
    public boolean isNull(long columnKey) { return true; }

    public void setNull(long columnKey) { }

    public ObjectId getObjectId(long columnKey) { return null; }

    public String getString(long columnKey) { return null; }

    public void setString(long columnKey, String value) { }

    public float getFloat(long columnKey) { return 0f; }

    public void setFloat(long columnKey, float value) { }

    public Date getDate(long columnKey) { return null; }

    public void setDate(long columnKey, Date date) { }

    public boolean isNullLink(long columnKey) { return true; }

    public long getLink(long columnKey) { return -1L; }

    public void setLink(long columnKey, long value) { }

    public void nullifyLink(long columnKey) { }
}
