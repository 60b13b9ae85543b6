package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Folder;
import app.model.Project;

/**
 * Accessors of Session, one per stored field; each returns the field as stored.
 */
public interface SessionRealmProxyInterface {
    Float realmGet$rating();

    ObjectId realmGet$_id();

    Float realmGet$priority();

    Project realmGet$project();

    Folder realmGet$employee();

    String realmGet$title();

    Date realmGet$createdAt();

    Float realmGet$weight();
}
