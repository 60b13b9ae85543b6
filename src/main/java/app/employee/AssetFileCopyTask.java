/*
 * Runs up to two RealmCache.copyFileIfNeeded steps in a fixed order. The first copies the
 * configuration's asset file into file when file is set. The second runs when shouldFlush is set
 * and passes a null asset path for the file at path.
 */
package app.employee;

import java.io.File;

import io.realm.RealmCache;
import io.realm.RealmConfiguration;
import io.realm.internal.ObjectServerFacade;

public class AssetFileCopyTask implements Runnable {

    public final File file;
    public final RealmConfiguration configuration;
    public final boolean shouldFlush;
    public final String path;

    public AssetFileCopyTask(File file, RealmConfiguration configuration, boolean shouldFlush, String path) {
        this.file = file;
        this.configuration = configuration;
        this.shouldFlush = shouldFlush;
        this.path = path;
    }

    @Override
    public void run() {
        // The two steps are independent: a null file skips only the first, and the second depends
        // on shouldFlush alone.
        if (file != null) {
            RealmCache.copyFileIfNeeded(configuration.getAssetFilePath(), file);
        }

        if (shouldFlush) {
            ObjectServerFacade.getFacade(false);
            RealmCache.copyFileIfNeeded(null, new File(path));
        }
    }
}
