/* Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its shortened name; m is the element. */
package g.l.b;

public final class g_2<T> {
    public T m;
}
