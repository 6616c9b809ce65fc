// Stand-in for kotlin.reflect.KProperty under the short package c.g; it is a kotlin.reflect.KProperty.
package c.g;

public interface KProperty<V> extends kotlin.reflect.KProperty<V> {
}
