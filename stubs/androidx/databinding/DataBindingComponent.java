package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (not served): the component handed to bindings. The app
 * declares no binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
