package app.employee;

import io.realm.RealmList;

import org.bson.types.ObjectId;

/**
 * Accessors of Tag, one per stored field; each returns the field as stored.
 */
public interface d1 {
    String B();

    String H();

    ObjectId a();

    RealmList<String> c();

    String i();
}
