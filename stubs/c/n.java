// Stand-in for kotlin.Unit under its short library name c.n; n.a is the instance (kotlin.Unit is final).
package c;

public final class n {
    public static final n a = new n();

    private n() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
