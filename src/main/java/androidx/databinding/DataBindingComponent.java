package androidx.databinding;

/**
 * The app's binding component (the data-binding compiler writes one per app). Every binding
 * adapter the app's bindings call is static, so the component has no getters.
 */
public interface DataBindingComponent {
}
