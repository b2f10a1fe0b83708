/*
 * Holds a ConstraintLayout root together with the binding of an included app bar layout; with no
 * bind or inflate here, callers must build both parts and pass them in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBarSkipBinding included;

  public ContainerBinding(ConstraintLayout rootView, AppBarSkipBinding included) {
    this.rootView = rootView;
    this.included = included;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
