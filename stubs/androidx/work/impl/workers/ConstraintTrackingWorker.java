/*
 * Plain stand-in for WorkManager's ConstraintTrackingWorker, under the shortened member names that
 * the decompiled fragment c.y.r.q.a touches; no job runs it.
 */
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    /** the lock */
    public final Object r = new Object();
    /** whether the constraints are unmet */
    public boolean s;
    /** the future */
    public final Future t = new Future();

    /** setFutureRetry */
    public void b() {
    }

    public static class Future {
        /** setFuture */
        public boolean m(d.d.c.a.a.a future) {
            return false;
        }
    }
}
