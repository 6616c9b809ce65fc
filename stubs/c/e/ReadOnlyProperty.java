// Stand-in for kotlin.properties.ReadOnlyProperty under the short package c.e; it is a kotlin.properties.ReadOnlyProperty.
package c.e;

public interface ReadOnlyProperty<R, T> extends kotlin.properties.ReadOnlyProperty<R, T> {
}
