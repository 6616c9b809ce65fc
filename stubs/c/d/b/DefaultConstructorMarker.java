// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under the short package c.d.b: a parameter type only, always passed null.
package c.d.b;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
