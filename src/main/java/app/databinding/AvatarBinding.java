/*
 * Pairs a ConstraintLayout root with the shapeable image view that shows an avatar. The caller
 * builds it through the constructor, as there is no bind or inflate here, and getRoot returns the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  public AvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
