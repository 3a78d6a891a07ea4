/*
 * Gives typed access to the one ImageView in R.layout.image_fragment through view binding. Both
 * inflate paths inflate without attaching, add the root to the parent only on request, and pass it
 * to bind. bind looks up the image child by id and either wraps both views or throws, naming the
 * missing id's resource.
 */
package az.skat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import az.skat.R;

public final class ImageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePage;

  private ImageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePage) {
    this.rootView = rootView;
    this.imagePage = imagePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagePage;
      ImageView imagePage = ViewBindings.findChildViewById(rootView, id);
      if (imagePage == null) {
        break missingId;
      }

      return new ImageFragmentBinding((RelativeLayout) rootView, imagePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
