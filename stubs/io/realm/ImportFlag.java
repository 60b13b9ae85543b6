/* Stand-in for Realm's io.realm.ImportFlag; the in-memory store writes every field either way. */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
