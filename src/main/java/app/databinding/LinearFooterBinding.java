package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root and a ToolbarBinding3 footer. getRoot returns the LinearLayout, not
 * the footer's root.
 */
public final class LinearFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding3 footerBinding;

  public LinearFooterBinding(@NonNull final LinearLayout rootView,
      @NonNull final ToolbarBinding3 footerBinding) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
