// Stand-in for kotlin.jvm.internal.Lambda under its short library name c.d.b.k; it is a kotlin.jvm.internal.Lambda.
package c.d.b;

public abstract class k<R> extends Lambda<R> {
    public k(int arity) {
        super(arity);
    }
}
