package app.employee;

import io.realm.RealmList;

import org.bson.types.ObjectId;

/**
 * Accessors of Tag, one per stored field; each returns the field as stored.
 */
public interface TagRealmProxyInterface {
    String realmGet$color();

    String realmGet$value();

    ObjectId realmGet$_id();

    RealmList<String> realmGet$aliases();

    String realmGet$label();
}
