// Stand-in for kotlin.Lazy under its short library name c.b_2: a kotlin.Lazy whose c() reads the value.
package c;

import kotlin.Lazy;

public interface b_2<T> extends Lazy<T> {
    default T c() {
        return getValue();
    }
}
