package app.employee;

import io.realm.RealmList;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Project;

/**
 * Accessors of Folder, one per stored field; each returns the field as stored.
 */
public interface v0 {
    Date D();

    String E();

    String I();

    String J();

    Float M();

    String S();

    ObjectId a();

    RealmList<Project> k();

    String u();
}
