package androidx.databinding;

/**
 * The component that bindings are created with; this app binds no custom adapters, so it is empty.
 */
public interface DataBindingComponent {
}
