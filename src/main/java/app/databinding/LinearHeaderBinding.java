package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

/**
 * Wraps a LinearLayout root and a LayoutToolbarCommonBinding header. getRoot returns the LinearLayout, not
 * the header's root.
 */
public final class LinearHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarCommonBinding headerBinding;

  public LinearHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final LayoutToolbarCommonBinding headerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The toolbar, as the host activity calls it. */
  @NonNull
  public LayoutToolbarCommonBinding getToolbar() {
    return headerBinding;
  }

  /** Inflates R.layout.activity_melvovan_bank: the toolbar include (id header) over the nav host. */
  @NonNull
  public static LinearHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    final LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_melvovan_bank, null, false);
    return new LinearHeaderBinding(root, LayoutToolbarCommonBinding.bind(root.findViewById(R.id.header)));
  }
}
