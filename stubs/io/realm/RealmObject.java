/*
 * Stand-in for Realm's io.realm.RealmObject, the base of the model classes. An object is managed
 * once the store holds it, and invalid once deleted.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient boolean managed;
    transient boolean deleted;

    public final void deleteFromRealm() {
        if (!managed) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.delete(this);
    }

    public final boolean isValid() {
        return !deleted;
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).managed;
    }
}
