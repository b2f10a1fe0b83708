package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.LayoutBinding;

/**
 * Wraps a root and the binding of its included layout. getRoot returns the outer root only.
 */
public final class IncludeContainerBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final ToolbarBinding3 included;

  public IncludeContainerBinding(ConstraintLayout rootView,
      ToolbarBinding3 included) {
    this.rootView = rootView;
    this.included = included;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
