/*
 * Holds a ConstraintLayout root and the NavigationMenuBinding nested inside it. There is no bind
 * or inflate here, so the caller builds both and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationMenuBinding contentBinding;

  public ConstraintContentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final NavigationMenuBinding contentBinding) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
  }

  /**
   * Returns the outer ConstraintLayout, not the nested contentBinding's root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
