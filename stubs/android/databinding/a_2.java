// Stand-in for the data binding library's BaseObservable under its short name android.databinding.a_2:
// extends the served android.databinding.BaseObservable (library 1.3.1).
package android.databinding;

public class a_2 extends BaseObservable {
}
