/*
 * Wraps a single FrameLayout as a ViewBinding; getRoot returns that layout and no child views are
 * held.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public FrameBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
