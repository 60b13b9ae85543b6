/*
 * Holds one record's id, a type string, a Float size, a MIME string, an upload Date, a checksum
 * string and a link to a Project, each in a public field. Each realmSet$ method writes one field
 * and each realmGet$ method reads one back. The named getters and setters, such as
 * getExpenseAmount or setExpenseNote, call those accessors rather than touching the fields, so a
 * subclass that overrides an accessor also changes what the named method sees. The no-arg
 * constructor builds every instance through the mask constructor.
 */
package app.model;

import app.employee.DocumentRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Realm model read through the DocumentRealmProxyInterface accessors; expenseProject links a Project, and every field but the id
 * stays null until set.
 */
public class Document extends RealmObject implements DocumentRealmProxyInterface {
    public ObjectId _id;
    public String expenseType;
    public Float size;
    public String mimeType;
    public Date uploadedAt;
    public String checksum;
    public Project expenseProject;

    /**
     * Only mask affects the result; an even mask, such as 126, leaves _id null until setId or
     * setObjectId is called.
     */
    public Document(ObjectId _id, String title, Float size, String mimeType, Date uploadedAt, String checksum, Project owner, int mask) {
        super();
        // The arguments are not read: bit 0 of mask gives a new id, every other field starts out null.
        setObjectId((mask & 1) != 0 ? new ObjectId() : null);
        realmSet$expenseType( null);
        realmSet$size( null);
        realmSet$mimeType( null);
        realmSet$uploadedAt( null);
        realmSet$checksum( null);
        realmSet$expenseProject( null);
    }

    public Document() {
        // 127 has seven set bits, so 127 & 1 is 1 and every no-arg Document gets a freshly
        // generated ObjectId.
        this(null, null, null, null, null, null, null, 127);
    }

    @Override
    public Float realmGet$size() {
        return this.size;
    }

    @Override
    public String realmGet$expenseType() {
        return this.expenseType;
    }

    public void setObjectId(ObjectId objectId) {
        this._id = objectId;
    }

    public void realmSet$size(Float size) {
        this.size = size;
    }

    public void realmSet$checksum(String checksum) {
        this.checksum = checksum;
    }

    public void realmSet$uploadedAt(Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    @Override
    public ObjectId realmGet$_id() {
        return this._id;
    }

    public void realmSet$mimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void realmSet$expenseProject(Project owner) {
        this.expenseProject = owner;
    }

    @Override
    public String realmGet$checksum() {
        return this.checksum;
    }

    public void realmSet$expenseType(String title) {
        this.expenseType = title;
    }

    @Override
    public Project realmGet$expenseProject() {
        return this.expenseProject;
    }

    @Override
    public Date realmGet$uploadedAt() {
        return this.uploadedAt;
    }

    @Override
    public String realmGet$mimeType() {
        return this.mimeType;
    }

    public ObjectId getId() {
        return realmGet$_id();
    }

    public void setId(ObjectId id) {
        setObjectId(id);
    }

    public String getExpenseType() {
        return realmGet$expenseType();
    }

    public void setExpenseType(String expenseType) {
        realmSet$expenseType(expenseType);
    }

    /**
     * The amount is kept in the size field, and setExpenseAmount writes that same field, so both
     * always work on one value.
     */
    public Float getExpenseAmount() {
        return realmGet$size();
    }

    public void setExpenseAmount(Float expenseAmount) {
        realmSet$size(expenseAmount);
    }

    /**
     * The note text is kept in the mimeType field and read through realmGet$mimeType.
     */
    public String getExpenseNote() {
        return realmGet$mimeType();
    }

    public void setExpenseNote(String expenseNote) {
        realmSet$mimeType(expenseNote);
    }

    public Date getExpenseDate() {
        return realmGet$uploadedAt();
    }

    public void setExpenseDate(Date expenseDate) {
        realmSet$uploadedAt(expenseDate);
    }

    /**
     * The category is kept in the checksum field, so writing it through either setExpenseCategory
     * or realmSet$checksum changes what both getters return.
     */
    public String getExpenseCategory() {
        return realmGet$checksum();
    }

    public void setExpenseCategory(String expenseCategory) {
        realmSet$checksum(expenseCategory);
    }

    public Project getExpenseProject() {
        return realmGet$expenseProject();
    }

    /**
     * Only this side of the link is set; the Project's documents list is not touched, so adding
     * this Document there is a separate step.
     */
    public void setExpenseProject(Project expenseProject) {
        realmSet$expenseProject(expenseProject);
    }

}
