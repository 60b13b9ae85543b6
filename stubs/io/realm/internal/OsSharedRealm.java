/* Stand-in for Realm's io.realm.internal.OsSharedRealm: plain declarations, nothing native. */
package io.realm.internal;

public final class OsSharedRealm {
    public final NativeContext context = new NativeContext();

    public long getNativePtr() {
        return 0L;
    }

    public VersionID getVersionID() {
        return new VersionID();
    }

    public interface InitializationCallback {
        void onInit(OsSharedRealm sharedRealm);
    }

    /**
     * Every VersionID equals every other here, so comparing versions never finds a change.
     */
    public static final class VersionID {
        @Override
        public boolean equals(Object other) {
            return other instanceof VersionID;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }
}
