package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and a nested LayoutToolbarCommonBinding. Toolbar views are reached through
 * toolbar.
 */
public final class ToolbarHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  public ToolbarHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
