/* Stand-in for Realm's io.realm.internal.ObjectServerFacade: only the decompiled fragment AssetFileCopyTask touches it. */
package io.realm.internal;

public class ObjectServerFacade {
    public static ObjectServerFacade getFacade(boolean needSyncFacade) {
        return new ObjectServerFacade();
    }
}
