/* Plain stand-in for Guava's ListenableFuture, under its shortened name: only the decompiled fragment c.y.r.q.a touches it. */
package d.d.c.a.a;

public interface a {
}
