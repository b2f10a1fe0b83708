package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root and a LayoutToolbarCommonBinding row. getRoot returns the LinearLayout, not the
 * row's root.
 */
public final class LinearCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarCommonBinding rowBinding;

  public LinearCardBinding(@NonNull final LinearLayout rootView,
      @NonNull final LayoutToolbarCommonBinding rowBinding) {
    this.rootView = rootView;
    this.rowBinding = rowBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
