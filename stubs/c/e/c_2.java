// Stand-in for kotlin.properties.ReadOnlyProperty under its short library name c.e.c_2; it is a kotlin.properties.ReadOnlyProperty.
package c.e;

public interface c_2<R, T> extends ReadOnlyProperty<R, T> {
}
