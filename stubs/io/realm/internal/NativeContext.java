/* Stand-in for Realm's io.realm.internal.NativeContext. */
package io.realm.internal;

public class NativeContext {
}
