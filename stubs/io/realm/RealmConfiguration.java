/*
 * Stand-in for Realm's io.realm.RealmConfiguration. The store lives in memory, so the file name
 * only names it; the schema version and migration are kept as given.
 */
package io.realm;

public class RealmConfiguration {
    public final String canonicalPath;
    public final long schemaVersion;
    public final RealmMigration migration;

    RealmConfiguration(Builder builder) {
        this.canonicalPath = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    /** The store starts empty: no asset file is copied in. */
    public String getAssetFilePath() {
        return null;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
