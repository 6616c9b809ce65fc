// Stand-in for kotlin.jvm.functions.Function0 under its short library name c.d.a.a_2; it is a kotlin.jvm.functions.Function0.
package c.d.a;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
