// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its short library name c.d.b.g_2: a parameter type only, always passed null.
package c.d.b;

public final class g_2 {
    private g_2() {
    }
}
