package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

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

  /** The toolbar, as the host activity calls it. */
  @NonNull
  public ToolbarBinding3 getToolbar() {
    return headerBinding;
  }

  /** Inflates R.layout.activity_melvovan_bank: the toolbar include (id header) over the nav host. */
  @NonNull
  public static LinearHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    final LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_melvovan_bank, null, false);
    return new LinearHeaderBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.header)));
  }
}
