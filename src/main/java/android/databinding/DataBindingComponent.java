package android.databinding;

/**
 * What the data-binding compiler generates beside the binding classes: the component holding
 * instance binding adapters. The bindings call only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
