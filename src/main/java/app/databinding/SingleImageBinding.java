/*
 * Holds a ConstraintLayout root and one image, exposed as imageView and again as threeDotsImg. Its
 * inflate attaches the root to parent before checking for the image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.melvovan.nurseapp.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /** The same view as imageView: the animated typing dots. */
  @NonNull
  public final ImageView threeDotsImg;

  public SingleImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.threeDotsImg = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates layout/single_image.xml; throws when the typing image is missing. */
  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_image, parent, false);
    // The root is added before the image lookup, so when the image is missing the exception is
    // thrown with the root already in parent.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    ImageView image = ViewBindings.findChildViewById(root, R.id.threeDotsImg);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.threeDotsImg)));
    }
    // The root cast requires a ConstraintLayout top view; the image is stored under both field
    // names.
    return new SingleImageBinding((ConstraintLayout) root, image);
  }
}
