/* Stand-in for Realm's io.realm.RealmModel, the marker of model classes. */
package io.realm;

public interface RealmModel {
}
