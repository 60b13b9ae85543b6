package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Project;

/**
 * Accessors of Document, one per stored field; each returns the field as stored.
 */
public interface DocumentRealmProxyInterface {
    Float realmGet$size();

    String realmGet$expenseType();

    ObjectId realmGet$_id();

    String realmGet$checksum();

    Project realmGet$expenseProject();

    Date realmGet$uploadedAt();

    String realmGet$mimeType();
}
