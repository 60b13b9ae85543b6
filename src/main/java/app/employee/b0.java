package app.employee;

import java.io.File;

public class b0 implements Runnable {

    public final File m;
    public final e0 n;
    public final boolean o;

    public b0(File file, e0 request, boolean shouldFlush, String taskMarker) {
        this.m = file;
        this.n = request;
        this.o = shouldFlush;
    }

    @Override
    public void run() {
        if (m != null) {
            c0.a(n.d_4, m);
        }

        if (o) {
            e.a.f1.j.a(false);
            c0.a(null, new File((String) null));
        }
    }
}
