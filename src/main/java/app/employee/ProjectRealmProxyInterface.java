/*
 * Declares read accessors for a Project record, one per stored field, including the documents and
 * folders lists.
 */
package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Document;
import app.model.Folder;

import io.realm.RealmList;

/**
 * Accessors only. The boxed Float and Boolean returns may be null, unlike primitives.
 */
public interface ProjectRealmProxyInterface {
    String realmGet$category();

    String realmGet$description();

    String realmGet$status();

    Date realmGet$completedAt();

    String realmGet$region();

    ObjectId realmGet$_id();

    Date realmGet$dueDate();

    /**
     * A caller that unboxes budget to a primitive float must check for null first, or the unboxing
     * throws.
     */
    Float realmGet$budget();

    String realmGet$owner();

    RealmList<Document> realmGet$documents();

    Boolean realmGet$archived();

    Date realmGet$endDate();

    Date realmGet$startDate();

    RealmList<Folder> realmGet$folders();

    String realmGet$projectName();
}
