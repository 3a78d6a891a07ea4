// Replacement for androidx.viewbinding (not served here), written for this project from its
// callers: az.skat.databinding.ImageFragmentBinding.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Lookups that the view bindings use to find their views.
 */
public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first view with the id below rootView (rootView itself is not a candidate), or null
     * when rootView is no ViewGroup or holds no such view.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup rootViewGroup = (ViewGroup) rootView;
        final int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
