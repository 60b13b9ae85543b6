/*
 * Callback that passes a successful result, cast to uc2, to k on the owner's c field, and ignores
 * failures.
 */
package d.d.b.c.e.a;

public final class kn1 implements xr2 {
    public final ln1 a;

    public kn1(ln1 owner) {
        this.a = owner;
    }

    @Override
    public final void a(Throwable cause) {
    }

    @Override
    public final void c(Object object) {
        uc2 result = (uc2) object;
        this.a.c.k(result);
    }
}
