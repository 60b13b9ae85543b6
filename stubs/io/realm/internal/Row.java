/* Stand-in for Realm's io.realm.internal.Row: the accessors the generated proxy calls. */
package io.realm.internal;

import java.util.Date;

import org.bson.types.ObjectId;

public interface Row {
    Table getTable();

    long getObjectKey();

    boolean isNull(long columnKey);

    void setNull(long columnKey);

    ObjectId getObjectId(long columnKey);

    String getString(long columnKey);

    void setString(long columnKey, String value);

    float getFloat(long columnKey);

    void setFloat(long columnKey, float value);

    Date getDate(long columnKey);

    void setDate(long columnKey, Date date);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);
}
