// Stand-in for kotlin.Unit under its short library name c.Unit (kotlin.Unit is final, so this is its own value).
package c;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
