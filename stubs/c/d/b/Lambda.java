// Stand-in for kotlin.jvm.internal.Lambda under the short package c.d.b; it is a kotlin.jvm.internal.Lambda.
package c.d.b;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
