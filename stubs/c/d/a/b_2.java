// Stand-in for kotlin.jvm.functions.Function1 under its short library name c.d.a.b_2; it is a kotlin.jvm.functions.Function1.
package c.d.a;

public interface b_2<P1, R> extends Function1<P1, R> {
}
