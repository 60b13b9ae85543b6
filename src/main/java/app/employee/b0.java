package app.employee;

import java.io.File;

import io.realm.RealmCache;
import io.realm.RealmConfiguration;
import io.realm.internal.ObjectServerFacade;

public class b0 implements Runnable {

    public final File m;
    public final RealmConfiguration n;
    public final boolean o;
    public final String p;

    public b0(File file, RealmConfiguration request, boolean shouldFlush, String taskMarker) {
        this.m = file;
        this.n = request;
        this.o = shouldFlush;
        this.p = taskMarker;
    }

    @Override
    public void run() {
        if (m != null) {
            RealmCache.copyFileIfNeeded(n.getAssetFilePath(), m);
        }

        if (o) {
            ObjectServerFacade.getFacade(false);
            RealmCache.copyFileIfNeeded(null, new File(p));
        }
    }
}
