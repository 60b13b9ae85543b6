package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Accessors of Note, one per stored field; each returns the field as stored.
 */
public interface NoteRealmProxyInterface {
    String realmGet$subject();

    Date realmGet$updatedAt();

    ObjectId realmGet$_id();

    Date realmGet$createdAt();

    String realmGet$body();

    Integer realmGet$version();
}
