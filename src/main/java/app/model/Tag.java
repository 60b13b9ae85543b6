/*
 * Keeps a label, a color and a value string plus a RealmList of String in public fields, read
 * through realmGet$ accessors and written through realmSet$. Unlike the other models here, its
 * constructor can start the strings as empty strings rather than null, so a no-arg Tag returns
 * empty strings and an empty list. getExpenseCategories returns the aliases list by reference, and
 * there is no named setter for that list.
 */
package app.model;

import app.employee.TagRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import org.bson.types.ObjectId;

public class Tag extends RealmObject implements TagRealmProxyInterface {
    public ObjectId _id;
    public String label;
    public String color;
    public String value;
    public RealmList<String> aliases;

    public Tag(ObjectId _id, String label, String color, String value, RealmList<String> aliases, int mask) {
        super();
        // The arguments are not read: bits of mask give a new id, empty strings and an empty list, else null.
        setObjectId((mask & 1) != 0 ? new ObjectId() : null);
        realmSet$label((mask & 2) != 0 ? "" : null);
        realmSet$color((mask & 4) != 0 ? "" : null);
        realmSet$value((mask & 8) != 0 ? "" : null);
        realmSet$aliases((mask & 0x10) != 0 ? new RealmList<>() : null);
    }

    public Tag() {
        // 31 is 0x1F, so bits 0 through 4 are all set: a no-arg Tag gets a new id, empty label,
        // color and value strings, and an empty aliases list.
        this(null, null, null, null, null, 31);
    }

    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    public void setObjectId(ObjectId objectId) {
        this._id = objectId;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }

    public void realmSet$color(String color) {
        this.color = color;
    }

    public void realmSet$label(String label) {
        this.label = label;
    }

    public void realmSet$aliases(RealmList<String> aliases) {
        this.aliases = aliases;
    }

    @Override
    public ObjectId realmGet$_id() {
        return this._id;
    }

    @Override
    public RealmList<String> realmGet$aliases() {
        return this.aliases;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    /**
     * Returns whatever setObjectId last stored, which is null if the constructor's bit 0 was clear
     * and setObjectId has not run since.
     */
    public ObjectId getObjectId() {
        return realmGet$_id();
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    /**
     * The list comes back by reference, so adding a String through it changes this Tag's aliases.
     */
    public RealmList<String> getExpenseCategories() {
        return realmGet$aliases();
    }
}
