// Stand-in for kotlin.jvm.internal.Reflection under the short package c.d.b (a(Class) = getOrCreateKotlinClass,
// a(reference) = property1); forwards to kotlin.jvm.internal.Reflection.
package c.d.b;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public class Reflection {
    Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static c.g.g_2 property1(PropertyReference1Impl reference) {
        // The reference itself, as without kotlin-reflect (with it, property1 gives a KProperty1Impl, no c.g.g_2).
        return reference;
    }

    public static KProperty1 property1(kotlin.jvm.internal.PropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.property1(reference);
    }

    public static KClass a(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }

    public static c.g.g_2 a(PropertyReference1Impl reference) {
        return property1(reference);
    }
}
