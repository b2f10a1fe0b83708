/*
 * Pairs a LinearLayout root with a nested LayoutToolbarCommonBinding. It has no inflate or bind
 * method, so it is built only through its constructor, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ContentContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarCommonBinding content;

  public ContentContainerBinding(@NonNull final LinearLayout rootView,
      @NonNull final LayoutToolbarCommonBinding content) {
    this.rootView = rootView;
    // content is a nested binding, so the included layout's own views are reached through it, not
    // through fields of this class.
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The toolbar include (id include), as ForgotPinActivity calls it. */
  @NonNull
  public LayoutToolbarCommonBinding getInclude() {
    return content;
  }
}
