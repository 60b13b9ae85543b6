package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

/**
 * Accessors of Note, one per stored field; each returns the field as stored.
 */
public interface z0 {
    String G();

    Date L();

    ObjectId a();

    Date b();

    String x();

    Integer z();
}
