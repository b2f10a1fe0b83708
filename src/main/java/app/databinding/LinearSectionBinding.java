package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

/**
 * Wraps a LinearLayout root and a LayoutToolbarCommonBinding section. getRoot returns the LinearLayout, not
 * the section's root.
 */
public final class LinearSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarCommonBinding sectionBinding;

  public LinearSectionBinding(@NonNull final LinearLayout rootView,
      @NonNull final LayoutToolbarCommonBinding sectionBinding) {
    this.rootView = rootView;
    this.sectionBinding = sectionBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The toolbar, as the host activity calls it. */
  @NonNull
  public LayoutToolbarCommonBinding getToolbar() {
    return sectionBinding;
  }

  /** Inflates R.layout.activity_security: the toolbar include (id header) over the nav host. */
  @NonNull
  public static LinearSectionBinding inflate(@NonNull LayoutInflater inflater) {
    final LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_security, null, false);
    return new LinearSectionBinding(root, LayoutToolbarCommonBinding.bind(root.findViewById(R.id.header)));
  }
}
