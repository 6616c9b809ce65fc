// Stand-in for kotlin.jvm.functions.Function1 under the short package c.d.a; it is a kotlin.jvm.functions.Function1.
package c.d.a;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
