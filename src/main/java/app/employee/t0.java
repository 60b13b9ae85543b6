package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Folder;
import app.model.Project;

/**
 * Accessors of Session, one per stored field; each returns the field as stored.
 */
public interface t0 {
    Float K();

    ObjectId a();

    Float f();

    Project g();

    Folder m();

    String p();

    Date v();

    Float w();
}
