package app.model;

import app.employee.t0;
import io.realm.RealmObject;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Realm model read through the t0 accessors below, each returning its field as stored; every field
 * but the id may be null until a setter runs.
 */
public class Session extends RealmObject implements t0 {
    public ObjectId _id;
    public Project project;
    public Folder employee;
    public Date createdAt;
    public String title;
    public Float rating;
    public Float weight;
    public Float priority;


    /**
     * Bit i of mask lines up with the i-th argument, _id being bit 0; only bit 0 is read here.
     */
    public Session(ObjectId _id, Project project, Folder folder, Date createdAt, String title, Float rating, Float weight, Float priority, int mask) {
        super();
        // The arguments are not read: bit 0 of mask gives a new id, every other field starts out null.
        setObjectId((mask & 1) != 0 ? new ObjectId() : null);
        realmSet$project( null);
        realmSet$folder( null);
        realmSet$createdAt( null);
        setTitle( null);
        setRating( null);
        setWeight( null);
        realmSet$priority( null);
    }

    /**
     * 255 sets bits 0 to 7, so a Session made this way always gets a fresh id.
     */
    public Session() {
        this(null, null, null, null, null, null, null, null, 255);
    }

    @Override
    public Float K() {
        return this.rating;
    }

    public void setObjectId(ObjectId objectId) {
        this._id = objectId;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    @Override
    public ObjectId a() {
        return this._id;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$folder(Folder folder1) {
        this.employee = folder1;
    }

    public void realmSet$priority(Float priority) {
        this.priority = priority;
    }

    public void realmSet$project(Project project1) {
        this.project = project1;
    }

    public final void assignObjectId(ObjectId objectId) {
        setObjectId(objectId);
    }

    @Override
    public Float f() {
        return this.priority;
    }

    @Override
    public Project g() {
        return this.project;
    }

    @Override
    public Folder m() {
        return this.employee;
    }

    @Override
    public String p() {
        return this.title;
    }

    @Override
    public Date v() {
        return this.createdAt;
    }

    @Override
    public Float w() {
        return this.weight;
    }

    public ObjectId getId() {
        return a();
    }

    public Project getProject() {
        return g();
    }

    public void setProject(Project project) {
        realmSet$project(project);
    }

    public Folder getFolder() {
        return m();
    }

    public void setFolder(Folder folder) {
        realmSet$folder(folder);
    }

    public Date getCreatedAt() {
        return v();
    }

    public Date getDate() {
        return v();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getTitle() {
        return p();
    }

    public String getStatus() {
        return p();
    }

    public Float getRating() {
        return K();
    }

    public Float getInTime() {
        return K();
    }

    public Float getWeight() {
        return w();
    }

    public Float getOutTime() {
        return w();
    }

    public Float getPriority() {
        return f();
    }

    public Float getDuration() {
        return f();
    }

    public void setPriority(Float priority) {
        realmSet$priority(priority);
    }
}
