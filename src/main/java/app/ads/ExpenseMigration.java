package app.ads;

import app.employee.g0;
import app.employee.i;
import app.employee.l0;
import app.employee.n0;

import java.util.Date;

public final class ExpenseMigration implements g0 {

    @Override
    public void a(i realm, long oldVersion, long newVersion) {
        n0 schema = realm.w;
        long version = oldVersion;
        if (version == 0L) {
            l0 expenseSchema = schema.b("Expense");
            // If there is no Expense class, the step is skipped.
            if (expenseSchema != null){
                expenseSchema.a("expenseTime", Date.class);
            }
            ++version;
        }
        if (version == 1L) {
            l0 expenseSchema = schema.b("Expense");
            if (expenseSchema != null){
                expenseSchema.g("expenseTime");
            }
        }
    }
}
