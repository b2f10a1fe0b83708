/*
 * Holds a ConstraintLayout root and one TextView, exposed under two field names. It is built only
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  /** The label under the name the tab layouts use (custom_tab_layout's tabTitle). */
  @NonNull
  public final TextView tabTitle;

  public SingleTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView label) {
    // Both label and tabTitle receive the one label argument, so text set through either shows on
    // the same view.
    this.rootView = rootView;
    this.label = label;
    this.tabTitle = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
