package app.employee;

import java.util.Date;

import org.bson.types.ObjectId;

import app.model.Document;
import app.model.Folder;

import io.realm.RealmList;

/**
 * Accessors only. The boxed Float and Boolean returns may be null, unlike primitives.
 */
public interface b1 {
    String A();

    String C();

    String N();

    Date P();

    String R();

    ObjectId a();

    Date b();

    Float d();

    String e();

    RealmList<Document> j();

    Boolean l();

    Date n();

    Date o();

    RealmList<Folder> r();

    String s();
}
