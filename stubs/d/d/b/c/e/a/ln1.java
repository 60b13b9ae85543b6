/* Plain stand-in for a Google Mobile Ads internal, under its shortened name: only the decompiled fragment kn0-kn3 touches it. */
package d.d.b.c.e.a;

public class ln1 {
    public final Result c = new Result();

    public static class Result {
        public void k(uc2 value) {
        }
    }
}
