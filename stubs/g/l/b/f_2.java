/* Stand-in for kotlin.jvm.internal.Ref.FloatRef under its shortened name; m is the element. */
package g.l.b;

public final class f_2 {
    public float m;
}
