/*
 * Holds a ConstraintLayout root and the AppBarSkipBinding included inside it. The caller builds
 * both and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintWrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarSkipBinding includedBinding;

  public ConstraintWrapperBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarSkipBinding includedBinding) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
  }

  /**
   * Returns the outer ConstraintLayout, not includedBinding's root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
