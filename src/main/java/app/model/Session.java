/*
 * Links one Project and one Folder together with a Date, a title string and three Float values,
 * all kept in public fields. getStatus, getAdvance and getBonus read through realmGet$title,
 * realmGet$rating and realmGet$weight, while their setters write those fields directly. The
 * realmSet$ path is used only for project, employee, createdAt and priority. Neither link is
 * mirrored back: setting project or employee leaves the Project's folders list and the Folder's
 * projects list unchanged.
 */
package app.model;

import app.employee.SessionRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Realm model read through the SessionRealmProxyInterface accessors below, each returning its field as stored; every field
 * but the id may be null until a setter runs.
 */
public class Session extends RealmObject implements SessionRealmProxyInterface {
    public ObjectId _id;
    public Project project;
    public Folder employee;
    public Date createdAt;
    public String title;
    public Float rating;
    public Float weight;
    public Float priority;

    public Session(ObjectId _id, Project project, Folder folder, Date createdAt, String title, Float rating, Float weight, Float priority, int mask) {
        super();
        // The arguments are not read: bit 0 of mask gives a new id, every other field starts out null.
        setObjectId((mask & 1) != 0 ? new ObjectId() : null);
        realmSet$project( null);
        realmSet$employee( null);
        realmSet$createdAt( null);
        setStatus( null);
        setAdvance( null);
        setBonus( null);
        realmSet$priority( null);
    }

    public Session() {
        // 255 & 1 is 1, so a no-arg Session has a new id; the other seven bits of 255 are never
        // tested.
        this(null, null, null, null, null, null, null, null, 255);
    }

    @Override
    public Float realmGet$rating() {
        return this.rating;
    }

    public void setObjectId(ObjectId objectId) {
        this._id = objectId;
    }

    /**
     * The advance is stored in the rating field that realmGet$rating reads, so getAdvance returns
     * exactly what this wrote, null included.
     */
    public void setAdvance(Float rating) {
        this.rating = rating;
    }

    /**
     * The status is stored in the title field and returned by realmGet$title.
     */
    public void setStatus(String title) {
        this.title = title;
    }

    /**
     * The bonus is stored in the weight field and returned by realmGet$weight.
     */
    public void setBonus(Float weight) {
        this.weight = weight;
    }

    @Override
    public ObjectId realmGet$_id() {
        return this._id;
    }

    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void realmSet$employee(Folder employee) {
        this.employee = employee;
    }

    public void realmSet$priority(Float priority) {
        this.priority = priority;
    }

    public void realmSet$project(Project project) {
        this.project = project;
    }

    /**
     * Being final, this cannot be overridden, but it only forwards to setObjectId, so a subclass
     * override of setObjectId still changes its effect.
     */
    public final void assignObjectId(ObjectId objectId) {
        setObjectId(objectId);
    }

    @Override
    public Float realmGet$priority() {
        return this.priority;
    }

    @Override
    public Project realmGet$project() {
        return this.project;
    }

    @Override
    public Folder realmGet$employee() {
        return this.employee;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public Float realmGet$weight() {
        return this.weight;
    }

    public ObjectId getId() {
        return realmGet$_id();
    }

    public Project getProject() {
        return realmGet$project();
    }

    public void setProject(Project project) {
        realmSet$project(project);
    }

    public Folder getEmployee() {
        return realmGet$employee();
    }

    public void setEmployee(Folder folder) {
        realmSet$employee(folder);
    }

    public Date getDate() {
        return realmGet$createdAt();
    }

    public void setDate(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getStatus() {
        return realmGet$title();
    }

    public Float getAdvance() {
        return realmGet$rating();
    }

    public Float getBonus() {
        return realmGet$weight();
    }

    /**
     * The payment is the priority field; it stays null until setPayment or realmSet$priority runs,
     * so unboxing it needs a null check.
     */
    public Float getPayment() {
        return realmGet$priority();
    }

    public void setPayment(Float priority) {
        realmSet$priority(priority);
    }
}
