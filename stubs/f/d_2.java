// Stands in for retrofit2.Converter (Retrofit 2.9.0) under its short name f.d_2, with
// Converter.Factory under f.d_2.a_2.
package f;

public interface d_2<F, T> extends retrofit2.Converter<F, T> {

    /** Converter.Factory. */
    abstract class a_2 extends retrofit2.Converter.Factory {
    }
}
