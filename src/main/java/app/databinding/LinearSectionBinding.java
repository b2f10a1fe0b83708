package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root and a ToolbarBinding3 section. getRoot returns the LinearLayout, not
 * the section's root.
 */
public final class LinearSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding3 sectionBinding;

  public LinearSectionBinding(@NonNull final LinearLayout rootView,
      @NonNull final ToolbarBinding3 sectionBinding) {
    this.rootView = rootView;
    this.sectionBinding = sectionBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
