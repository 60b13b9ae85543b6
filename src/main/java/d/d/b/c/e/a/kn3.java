/*
 * u7 callback whose a only casts its argument to pn3.
 */
package d.d.b.c.e.a;

public final class kn3
implements u7 {
    public kn3(on3 options) {
    }

    @Override
    public final void a(Object object) {
        pn3 payload = (pn3) object;
    }
}
