/*
 * Migrates the Realm schema of the Expense class step by step from oldVersion; newVersion is not
 * read.
 */
package app.ads;

import java.util.Date;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public final class ExpenseMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        long version = oldVersion;
        if (version == 0L) {
            RealmObjectSchema expenseSchema = schema.get("Expense");
            if (expenseSchema != null){
                expenseSchema.addField("expenseTime", Date.class);
            }
            ++version;
        }
        // Starting from 0, the first step adds expenseTime and advances the version to 1, so this
        // step then removes it again; a missing Expense class is skipped.
        if (version == 1L) {
            RealmObjectSchema expenseSchema = schema.get("Expense");
            if (expenseSchema != null){
                expenseSchema.removeField("expenseTime");
            }
        }
    }
}
