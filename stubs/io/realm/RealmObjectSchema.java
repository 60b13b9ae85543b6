/*
 * Stand-in for Realm's io.realm.RealmObjectSchema. The in-memory store keeps the fields of the
 * model class itself, so adding or removing a field changes nothing stored.
 */
package io.realm;

public class RealmObjectSchema {

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }
}
