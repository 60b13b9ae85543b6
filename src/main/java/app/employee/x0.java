package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Project;

/**
 * Accessors of Document, one per stored field; each returns the field as stored.
 */
public interface x0 {
    Float F();

    String O();

    ObjectId a();

    String c();

    Project h();

    Date q();

    String t();
}
