/* Stand-in for Realm's io.realm.RealmCache: only the decompiled fragment AssetFileCopyTask touches it. */
package io.realm;

import java.io.File;

public final class RealmCache {
    private RealmCache() {
    }

    public static void copyFileIfNeeded(String assetFileName, File realmFile) {
    }
}
