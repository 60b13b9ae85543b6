package app.model;

import app.employee.b1;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Realm model read through the b1 accessors; it holds lists of Folder and Document, while Session
 * and Document point back to it through their own fields, which this class never updates.
 */
public class Project extends RealmObject implements b1 {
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
     * Bit i of mask matches the i-th argument, _id being bit 0: archived is bit 10 (0x400),
     * folders bit 13 (0x2000), documents bit 14 (0x4000).
     */
    public Project(ObjectId _id, String name, String description, Float budget, String owner, String status, String category, String region, Date startDate, Date endDate, Boolean archived, Date dueDate, Date completedAt, RealmList<Folder> folders, RealmList<Document> documents, int mask) {
        super();
        // The arguments are not read: bits of mask give a new id, archived false and empty lists, every other field starts out null.
        setObjectId((mask & 1) != 0 ? new ObjectId() : null);
        realmSet$name( null);
        realmSet$description( null);
        realmSet$budget( null);
        realmSet$owner( null);
        realmSet$status( null);
        realmSet$category( null);
        realmSet$region( null);
        realmSet$startDate( null);
        realmSet$endDate( null);
        // archived is boxed, so with bit 10 clear l() returns null rather than false; callers
        // unboxing it would throw.
        realmSet$archived((mask & 0x400) != 0 ? Boolean.FALSE : null);
        realmSet$dueDate( null);
        realmSet$completedAt( null);
        realmSet$folders((mask & 0x2000) != 0 ? new RealmList<>() : null);
        realmSet$documents((mask & 0x4000) != 0 ? new RealmList<>() : null);
    }

    /**
     * 32767 is 0x7FFF, bits 0 to 14, so the id, archived false and both empty lists are all set.
     */
    public Project() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767);
    }

    @Override
    public String A() {
        return this.category;
    }

    @Override
    public String C() {
        return this.description;
    }

    @Override
    public String N() {
        return this.status;
    }

    @Override
    public Date P() {
        return this.completedAt;
    }

    @Override
    public String R() {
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

    public void realmSet$name(String name) {
        this.projectName = name;
    }

    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    public void realmSet$completedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    public final void assignObjectId(ObjectId objectId) {
        setObjectId(objectId);
    }

    @Override
    public Float d() {
        return this.budget;
    }

    @Override
    public String e() {
        return this.owner;
    }

    @Override
    public RealmList<Document> j() {
        return this.documents;
    }

    @Override
    public Boolean l() {
        return this.archived;
    }

    @Override
    public Date n() {
        return this.endDate;
    }

    @Override
    public Date o() {
        return this.startDate;
    }

    @Override
    public RealmList<Folder> r() {
        return this.folders;
    }

    @Override
    public String s() {
        return this.projectName;
    }

    @Override
    public ObjectId a() {
        return this._id;
    }

    /**
     * b() returns dueDate, not startDate or completedAt, which have their own accessors o() and
     * P().
     */
    @Override
    public Date b() {
        return this.dueDate;
    }

    public ObjectId getId() {
        return a();
    }

    public ObjectId getObjectId() {
        return a();
    }

    public String getName() {
        return s();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return C();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public Float getBudget() {
        return d();
    }

    public void setBudget(Float budget) {
        realmSet$budget(budget);
    }

    public String getLocation() {
        return e();
    }

    public String getOwner() {
        return e();
    }

    public void setOwner(String owner) {
        realmSet$owner(owner);
    }

    public String getClientName() {
        return N();
    }

    public String getStatus() {
        return N();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getClientPhone() {
        return A();
    }

    public String getClientContact() {
        return A();
    }

    public String getCategory() {
        return A();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getClientMail() {
        return R();
    }

    public String getRegion() {
        return R();
    }

    public void setRegion(String region) {
        realmSet$region(region);
    }

    public Date getStartDate() {
        return o();
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    public Date getEndDate() {
        return n();
    }

    public Date getDeadline() {
        return n();
    }

    public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
    }

    public Boolean getArchived() {
        return l();
    }

    public Boolean isDone() {
        return l();
    }

    public void setArchived(Boolean archived) {
        realmSet$archived(archived);
    }

    public Date getDueDate() {
        return b();
    }

    public void setDueDate(Date dueDate) {
        realmSet$dueDate(dueDate);
    }

    public Date getCompletedAt() {
        return P();
    }

    public void setCompletedAt(Date completedAt) {
        realmSet$completedAt(completedAt);
    }

    public RealmList<Folder> getFolders() {
        return r();
    }

    public RealmList<Folder> getEmployees() {
        return r();
    }

    public void setFolders(RealmList<Folder> folders) {
        realmSet$folders(folders);
    }

    public RealmList<Document> getDocuments() {
        return j();
    }

    public void setDocuments(RealmList<Document> documents) {
        realmSet$documents(documents);
    }
}
