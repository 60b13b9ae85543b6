/* Plain stand-in for a Google Mobile Ads internal, under its shortened name: only the decompiled fragment kn0-kn3 touches it. */
package d.d.b.c.e.a;

public class j40<A, B> {
    public j40(t30 loader, String method, b40 requestConverter, b40 responseConverter) {
    }
}
