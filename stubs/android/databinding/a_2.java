// Stands in for android.databinding.BaseObservable (data-binding library 1.3.1) under the short
// name the presenters extend.
package android.databinding;

public class a_2 extends BaseObservable {
}
