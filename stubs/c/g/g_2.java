// Stand-in for kotlin.reflect.KProperty under its short library name c.g.g_2; it is a kotlin.reflect.KProperty.
package c.g;

public interface g_2<V> extends KProperty<V> {
}
