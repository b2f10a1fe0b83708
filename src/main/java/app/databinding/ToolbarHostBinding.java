package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and a nested ToolbarBinding3. Toolbar views are reached through
 * toolbar.
 */
public final class ToolbarHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding3 toolbar;

  public ToolbarHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding3 toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
