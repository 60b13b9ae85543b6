/*
 * Keeps a body string, a subject string, created and updated Dates and an Integer version in
 * public fields, read and written through realmGet$ and realmSet$ accessors. The named methods map
 * onto those accessors: title onto body, description onto subject, and color onto version.
 * updatedAt has a named setter but no named getter, so it can be read back only through
 * realmGet$updatedAt.
 */
package app.model;

import app.employee.NoteRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Realm model read through the NoteRealmProxyInterface accessors; version is a boxed Integer, so
 * realmGet$version() can return null, as can every getter but realmGet$_id() for a no-arg Note.
 */
public class Note extends RealmObject implements NoteRealmProxyInterface {
    public ObjectId _id;
    public String body;
    public String subject;
    public Date createdAt;
    public Date updatedAt;
    public Integer version;

    public Note(ObjectId _id, String body, String subject, Date createdAt, Date updatedAt, Integer version, int mask) {
        super();
        // The arguments are not read: bit 0 of mask gives a new id, every other field starts out null.
        setObjectId((mask & 1) != 0 ? new ObjectId() : null);
        realmSet$body( null);
        realmSet$subject( null);
        realmSet$createdAt( null);
        realmSet$updatedAt( null);
        realmSet$version( null);
    }

    public Note() {
        // 63 & 1 is 1, so a no-arg Note always gets a new ObjectId; the other five bits of 63 are
        // never tested.
        this(null, null, null, null, null, null, 63);
    }

    @Override
    public String realmGet$subject() {
        return this.subject;
    }

    @Override
    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    public void setObjectId(ObjectId objectId) {
        this._id = objectId;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void realmSet$version(Integer version) {
        this.version = version;
    }

    @Override
    public ObjectId realmGet$_id() {
        return this._id;
    }

    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public String realmGet$body() {
        return this.body;
    }

    @Override
    public Integer realmGet$version() {
        return this.version;
    }

    public ObjectId getId() {
        return realmGet$_id();
    }

    /**
     * The title reads the body field, and setTitle writes it, so title and body are one value.
     */
    public String getTitle() {
        return realmGet$body();
    }

    public void setTitle(String body) {
        realmSet$body(body);
    }

    /**
     * The description reads the subject field that setDescription writes.
     */
    public String getDescription() {
        return realmGet$subject();
    }

    public void setDescription(String subject) {
        realmSet$subject(subject);
    }

    /**
     * The color is the boxed version field, so it is null on a fresh Note, and unboxing it to int
     * without a check throws NullPointerException.
     */
    public Integer getColor() {
        return realmGet$version();
    }

    public void setColor(Integer version) {
        realmSet$version(version);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }
}
