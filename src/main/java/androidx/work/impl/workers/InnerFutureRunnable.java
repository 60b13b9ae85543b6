package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class InnerFutureRunnable implements Runnable {

	public final ConstraintTrackingWorker worker;

	public final ListenableFuture innerFuture;

	public InnerFutureRunnable(ConstraintTrackingWorker worker, ListenableFuture innerFuture) {
		this.worker = worker;
		this.innerFuture = innerFuture;
	}

	@Override
	public void run() {
		// Holds the worker's lock so the unmet check and its call stay atomic.
		synchronized (worker.mLock) {
			if (worker.mAreConstraintsUnmet) {
				worker.setFutureRetry();
			} else {
				worker.mFuture.setFuture(this.innerFuture);
			}
		}
	}
}
