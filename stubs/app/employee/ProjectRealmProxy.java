/*
 * Plain stand-in for the proxy that Realm's annotation processor generates for Project: only the
 * decompiled ExpenseRealmProxy touches it, and no job reaches that.
 */
package app.employee;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import app.model.Project;

public final class ProjectRealmProxy {
    private ProjectRealmProxy() {
    }

    public static Project copyOrUpdate(Realm realm, ProjectColumnInfo columnInfo, Project object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return object;
    }

    public static final class ProjectColumnInfo extends ColumnInfo {
        public ProjectColumnInfo() {
            super(0, true);
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
        }
    }
}
