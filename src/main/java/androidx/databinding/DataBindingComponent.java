package androidx.databinding;

/**
 * The component interface that the data binding compiler would generate for the app. The runtime
 * refers to it but does not ship it; the app declares no binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
