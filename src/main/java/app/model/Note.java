package app.model;

import app.employee.z0;
import io.realm.RealmObject;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Realm model read through the z0 accessors; version is a boxed Integer, so z() can return null,
 * as can every getter but a() for a no-arg Note.
 */
public class Note extends RealmObject implements z0 {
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

    /**
     * 63 is 0x3F, bits 0 to 5, so bit 0 is set and a fresh id is made.
     */
    public Note() {
        this(null, null, null, null, null, null, 63);
    }

    @Override
    public String G() {
        return this.subject;
    }

    @Override
    public Date L() {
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
    public ObjectId a() {
        return this._id;
    }

    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public Date b() {
        return this.createdAt;
    }

    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public String x() {
        return this.body;
    }

    @Override
    public Integer z() {
        return this.version;
    }

    public ObjectId getId() {
        return a();
    }

    public ObjectId getObjectId() {
        return a();
    }

    public String getTitle() {
        return x();
    }

    public String getBody() {
        return x();
    }

    public void setBody(String body) {
        realmSet$body(body);
    }

    public String getDescription() {
        return G();
    }

    public String getSubject() {
        return G();
    }

    public void setSubject(String subject) {
        realmSet$subject(subject);
    }

    public Integer getColor() {
        return z();
    }

    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    public Date getCreatedAt() {
        return b();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }
}
