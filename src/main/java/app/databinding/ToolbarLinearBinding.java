/*
 * Pairs a LinearLayout root with a nested toolbar binding, which getToolbar also returns under a
 * second name. No lookup is done here, so the caller supplies both objects.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarCommonBinding toolbarLayout;

  public ToolbarLinearBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarCommonBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  /** Alias of toolbarLayout, under the name other code uses. */
  @NonNull
  public LayoutToolbarCommonBinding getToolbar() {
    return toolbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
