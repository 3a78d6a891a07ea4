// Replacement for the androidx data binding runtime (not served here), written for this project
// from its callers: the bindings in az.skat.databinding and az.skat.DataBinderMapperImpl.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a binding's variable field (FragmentTransportFormBinding's mMinSeek and mMaxSeek). It is
 * only a marker: the bindings' setters store the values themselves.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
