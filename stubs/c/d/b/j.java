// Stand-in for kotlin.jvm.internal.Intrinsics under its short library name c.d.b.j; the members are c.d.b.Intrinsics'.
package c.d.b;

public final class j extends Intrinsics {
    private j() {
    }
}
