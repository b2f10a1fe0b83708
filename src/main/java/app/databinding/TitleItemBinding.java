/*
 * Holds a ConstraintLayout root and its title TextView; with no bind or inflate here, the caller
 * supplies both views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView title;

  public TitleItemBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
