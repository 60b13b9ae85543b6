/*
 * Holds a project's name, description, Float budget, several strings, four Dates, a Boolean flag
 * and two RealmLists, one of Folder and one of Document, in public fields. Named methods such as
 * getLocation or setDone call the matching realmGet$ or realmSet$ accessor, which reads or writes
 * exactly one field. Several names differ from their fields: getClientName reads status, and
 * getCreatedAt reads dueDate. Both lists are handed out by reference, so callers add members to
 * them directly, and the linked Folders and Documents are not updated in step.
 */
package app.model;

import app.employee.ProjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Realm model read through the ProjectRealmProxyInterface accessors; it holds lists of Folder and Document, while Session
 * and Document point back to it through their own fields, which this class never updates.
 */
public class Project extends RealmObject implements ProjectRealmProxyInterface {
    public ObjectId _id;
    public String projectName;
    public String description;
    public Float budget;
    public String owner;
    public String status;
    public String category;
    public String region;
    public Date startDate;
    public Date endDate;
    public Boolean archived;
    public Date dueDate;
    public Date completedAt;
    public RealmList<Folder> folders;
    public RealmList<Document> documents;

    /**
     * Only bits 0, 10, 13 and 14 of mask are tested; a mask of 0 yields no id, a null archived
     * flag and null folders and documents lists.
     */
    public Project(ObjectId _id, String name, String description, Float budget, String owner, String status, String category, String region, Date startDate, Date endDate, Boolean archived, Date dueDate, Date completedAt, RealmList<Folder> folders, RealmList<Document> documents, int mask) {
        super();
        // The arguments are not read: bits of mask give a new id, archived false and empty lists, every other field starts out null.
        setObjectId((mask & 1) != 0 ? new ObjectId() : null);
        realmSet$projectName( null);
        realmSet$description( null);
        realmSet$budget( null);
        realmSet$owner( null);
        realmSet$status( null);
        realmSet$category( null);
        realmSet$region( null);
        realmSet$startDate( null);
        realmSet$endDate( null);
        // archived is boxed, so with bit 10 clear realmGet$archived() returns null rather than false; callers
        // unboxing it would throw.
        realmSet$archived((mask & 0x400) != 0 ? Boolean.FALSE : null);
        realmSet$dueDate( null);
        realmSet$completedAt( null);
        // Bit 13 (0x2000) controls folders and bit 14 (0x4000) controls documents; with either bit
        // clear, getEmployees or getExpenses returns null, so code that appends must check first.
        realmSet$folders((mask & 0x2000) != 0 ? new RealmList<>() : null);
        realmSet$documents((mask & 0x4000) != 0 ? new RealmList<>() : null);
    }

    public Project() {
        // 32767 is 0x7FFF, fifteen set bits, so 0x1, 0x400, 0x2000 and 0x4000 all test non-zero: a
        // no-arg Project gets a new id, archived false and two empty lists.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public Date realmGet$completedAt() {
        return this.completedAt;
    }

    @Override
    public String realmGet$region() {
        return this.region;
    }

    public void setObjectId(ObjectId objectId) {
        this._id = objectId;
    }

    public void realmSet$budget(Float budget) {
        this.budget = budget;
    }

    public void realmSet$region(String region) {
        this.region = region;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$category(String category) {
        this.category = category;
    }

    public void realmSet$dueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void realmSet$folders(RealmList<Folder> folders) {
        this.folders = folders;
    }

    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    public void realmSet$documents(RealmList<Document> documents) {
        this.documents = documents;
    }

    public void realmSet$archived(Boolean archived) {
        this.archived = archived;
    }

    public void realmSet$owner(String owner) {
        this.owner = owner;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$projectName(String name) {
        this.projectName = name;
    }

    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    public void realmSet$completedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    /**
     * Being final, this cannot be overridden, but it only forwards to setObjectId, which is not
     * final, so overriding setObjectId changes what this method does.
     */
    public final void assignObjectId(ObjectId objectId) {
        setObjectId(objectId);
    }

    @Override
    public Float realmGet$budget() {
        return this.budget;
    }

    @Override
    public String realmGet$owner() {
        return this.owner;
    }

    @Override
    public RealmList<Document> realmGet$documents() {
        return this.documents;
    }

    @Override
    public Boolean realmGet$archived() {
        return this.archived;
    }

    @Override
    public Date realmGet$endDate() {
        return this.endDate;
    }

    @Override
    public Date realmGet$startDate() {
        return this.startDate;
    }

    @Override
    public RealmList<Folder> realmGet$folders() {
        return this.folders;
    }

    @Override
    public String realmGet$projectName() {
        return this.projectName;
    }

    @Override
    public ObjectId realmGet$_id() {
        return this._id;
    }

    /**
     * realmGet$dueDate() returns dueDate, not startDate or completedAt, which have their own
     * accessors.
     */
    @Override
    public Date realmGet$dueDate() {
        return this.dueDate;
    }

    public ObjectId getId() {
        return realmGet$_id();
    }

    public String getName() {
        return realmGet$projectName();
    }

    public void setName(String name) {
        realmSet$projectName(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public Float getBudget() {
        return realmGet$budget();
    }

    public void setBudget(Float budget) {
        realmSet$budget(budget);
    }

    /**
     * The location shares the owner field with realmGet$owner.
     */
    public String getLocation() {
        return realmGet$owner();
    }

    public void setLocation(String owner) {
        realmSet$owner(owner);
    }

    /**
     * The client name shares the status field with realmGet$status.
     */
    public String getClientName() {
        return realmGet$status();
    }

    public void setClientName(String status) {
        realmSet$status(status);
    }

    /**
     * The client contact shares the category field with realmGet$category.
     */
    public String getClientContact() {
        return realmGet$category();
    }

    public void setClientContact(String category) {
        realmSet$category(category);
    }

    /**
     * The client mail shares the region field with realmGet$region.
     */
    public String getClientMail() {
        return realmGet$region();
    }

    public void setClientMail(String region) {
        realmSet$region(region);
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
    }

    /**
     * Reads the archived field; setDone(null) stores null, so a caller that unboxes the result can
     * fail even when construction set false.
     */
    public Boolean isDone() {
        return realmGet$archived();
    }

    public void setDone(Boolean archived) {
        realmSet$archived(archived);
    }

    /**
     * The created-at value is stored in dueDate, and getUpdatedAt reads completedAt, so
     * realmGet$dueDate and realmGet$completedAt return these same values.
     */
    public Date getCreatedAt() {
        return realmGet$dueDate();
    }

    public void setCreatedAt(Date dueDate) {
        realmSet$dueDate(dueDate);
    }

    public Date getUpdatedAt() {
        return realmGet$completedAt();
    }

    public void setUpdatedAt(Date completedAt) {
        realmSet$completedAt(completedAt);
    }

    /**
     * Returns the folders list by reference; adding a Folder here does not change that Folder's
     * own projects list, which must be updated separately to keep both sides in step.
     */
    public RealmList<Folder> getEmployees() {
        return realmGet$folders();
    }

    public void setEmployees(RealmList<Folder> folders) {
        realmSet$folders(folders);
    }

    /**
     * Returns the documents list by reference; a Document added here keeps whatever expenseProject
     * it had until setExpenseProject is called on it.
     */
    public RealmList<Document> getExpenses() {
        return realmGet$documents();
    }

    /**
     * Replaces only the list reference; the old list is not cleared, and the Documents in it keep
     * their expenseProject links.
     */
    public void setExpenses(RealmList<Document> documents) {
        realmSet$documents(documents);
    }
}
