/*
 * Pairs a ConstraintLayout root with the nested binding of the shared toolbar layout. The caller
 * passes both to the constructor, and getRoot returns the outer root, not the toolbar's own root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a ConstraintLayout root holding a nested LayoutToolbarCommonBinding. Toolbar children are reached
 * through toolbarContainer.
 */
public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarCommonBinding toolbarContainer;

  public ToolbarContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarCommonBinding toolbarContainer) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
