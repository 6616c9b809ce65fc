// Stand-in for kotlin.jvm.internal.Reflection under its short library name c.d.b.v; the members are c.d.b.Reflection's.
package c.d.b;

public final class v extends Reflection {
    private v() {
    }
}
