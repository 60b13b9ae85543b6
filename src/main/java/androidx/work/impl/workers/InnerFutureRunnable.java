package c.y.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a implements Runnable {

	public final ConstraintTrackingWorker n;

	public final d.d.c.a.a.a m;

	public a(ConstraintTrackingWorker worker, d.d.c.a.a.a future) {
		this.n = worker;
		this.m = future;
	}

	@Override
	public void run() {
		// Holds n.r's lock so the n.s check and its call stay atomic.
		synchronized (n.r) {
			if (n.s) {
				n.b();
			} else {
				n.t.m(this.m);
			}
		}
	}
}
