package app.employee;

import io.realm.RealmList;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Project;

/**
 * Accessors of Folder, one per stored field; each returns the field as stored.
 */
public interface FolderRealmProxyInterface {
    Date realmGet$modifiedAt();

    String realmGet$color();

    String realmGet$description();

    String realmGet$path();

    Float realmGet$size();

    String realmGet$code();

    ObjectId realmGet$_id();

    RealmList<Project> realmGet$projects();

    String realmGet$name();
}
