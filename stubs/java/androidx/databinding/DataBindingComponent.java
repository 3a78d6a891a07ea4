// Replacement for the androidx data binding runtime (not served here), written for this project
// from its callers: the bindings in az.skat.databinding and az.skat.DataBinderMapperImpl.
package androidx.databinding;

/**
 * The component a binding is created with. The project's layouts use no binding adapters, so it
 * carries no members; every caller passes the default component, which is null.
 */
public interface DataBindingComponent {
}
