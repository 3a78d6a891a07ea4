// Replacement for androidx.viewbinding (not served here), written for this project from its
// callers: az.skat.databinding.ImageFragmentBinding and the data binding stand-in.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding of one layout: typed fields for its views and the root view.
 */
public interface ViewBinding {

    /**
     * The outermost view of the bound layout.
     */
    @NonNull
    View getRoot();
}
