/*
 * Describes an entry with a code, name, path, description, Float size, color, a modification Date
 * and a RealmList of Project, each in a public field. Named setters such as setEmployeePhone write
 * through realmSet$ into a field, and named getters read it back through realmGet$. The projects
 * list has no named setter, so it is replaced through realmSet$projects or the public field, or
 * edited in place through the list getProjects returns. Callers must check every scalar getter for
 * null, because the constructor sets all of those fields to null.
 */
package app.model;

import app.employee.FolderRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Realm model read through the FolderRealmProxyInterface accessors below; each returns its field as stored, null until
 * set, except the id and the projects list.
 */
public class Folder extends RealmObject implements FolderRealmProxyInterface {
    public ObjectId _id;
    public String code;
    public String name;
    public String path;
    public String description;
    public Float size;
    public String color;
    public Date modifiedAt;
    public RealmList<Project> projects;

    /**
     * Bit 8 (0x100) matches projects, the ninth argument; clearing it leaves realmGet$projects() returning null
     * instead of an empty list.
     */
    public Folder(ObjectId _id, String code, String name, String path, String description, Float size, String color, Date modifiedAt, RealmList<Project> projects, int mask) {
        super();
        // The arguments are not read: bits of mask give a new id and an empty list, every other field starts out null.
        setObjectId((mask & 1) != 0 ? new ObjectId() : null);
        realmSet$code( null);
        realmSet$name( null);
        realmSet$path( null);
        realmSet$description( null);
        realmSet$size( null);
        realmSet$color( null);
        realmSet$modifiedAt( null);
        realmSet$projects((mask & 0x100) != 0 ? new RealmList<>() : null);
    }

    public Folder() {
        // 511 is 0x1FF, so both 511 & 1 and 511 & 0x100 are non-zero; a no-arg Folder gets a new
        // id and an empty, non-null projects list.
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    @Override
    public Date realmGet$modifiedAt() {
        return this.modifiedAt;
    }

    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$path() {
        return this.path;
    }

    @Override
    public Float realmGet$size() {
        return this.size;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    public void setObjectId(ObjectId objectId) {
        this._id = objectId;
    }

    public void realmSet$modifiedAt(Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void realmSet$color(String color) {
        this.color = color;
    }

    public void realmSet$size(Float size) {
        this.size = size;
    }

    @Override
    public ObjectId realmGet$_id() {
        return this._id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public void realmSet$path(String path) {
        this.path = path;
    }

    public void realmSet$projects(RealmList<Project> projects) {
        this.projects = projects;
    }

    @Override
    public RealmList<Project> realmGet$projects() {
        return this.projects;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public ObjectId getId() {
        return realmGet$_id();
    }

    /**
     * The employee name is stored in the code field, and setEmployeeName writes that same field.
     */
    public String getEmployeeName() {
        return realmGet$code();
    }

    public void setEmployeeName(String code) {
        realmSet$code(code);
    }

    /**
     * The designation shares the name field with realmGet$name.
     */
    public String getEmployeeDesignation() {
        return realmGet$name();
    }

    public void setEmployeeDesignation(String name) {
        realmSet$name(name);
    }

    /**
     * The phone value shares the path field with realmGet$path.
     */
    public String getEmployeePhone() {
        return realmGet$path();
    }

    public void setEmployeePhone(String path) {
        realmSet$path(path);
    }

    /**
     * The mail value shares the description field with realmGet$description.
     */
    public String getEmployeeMail() {
        return realmGet$description();
    }

    public void setEmployeeMail(String description) {
        realmSet$description(description);
    }

    /**
     * The address shares the color field with realmGet$color.
     */
    public String getEmployeeAddress() {
        return realmGet$color();
    }

    public void setEmployeeAddress(String color) {
        realmSet$color(color);
    }

    /**
     * The basic pay is the boxed size field and can be null, so unboxing it into a float without a
     * check throws NullPointerException.
     */
    public Float getEmployeeBasicPay() {
        return realmGet$size();
    }

    public void setEmployeeBasicPay(Float size) {
        realmSet$size(size);
    }

    public Date getAddedAt() {
        return realmGet$modifiedAt();
    }

    public void setAddedAt(Date modifiedAt) {
        realmSet$modifiedAt(modifiedAt);
    }

    /**
     * Returns the stored list reference itself, so adding or removing Projects through it changes
     * this Folder's list; the Projects' own fields are not updated.
     */
    public RealmList<Project> getProjects() {
        return realmGet$projects();
    }
}
