/* Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: plain declarations. */
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    private final String className;

    OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public static class Builder {
        private final String className;

        /**
         * The property capacities and the embedded flag are ignored; only the internal class name
         * is kept.
         */
        public Builder(String javaClassName, String internalClassName, boolean embedded, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = internalClassName;
        }

        /**
         * Properties are not recorded, so the built schema info holds nothing but the class name.
         */
        public Builder addPersistedProperty(String javaName, String internalName, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return this;
        }

        public Builder addPersistedLinkProperty(String javaName, String internalName, RealmFieldType type, String linkedClassName) {
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className);
        }
    }
}
