package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root and a ToolbarBinding3 header. getRoot returns the LinearLayout, not
 * the header's root.
 */
public final class LinearHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding3 headerBinding;

  public LinearHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final ToolbarBinding3 headerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
