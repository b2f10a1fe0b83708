/*
 * Wraps a TextView root and a second TextView in a ViewBinding. getRoot returns the root, and the
 * only way to build one is the constructor, with views already in hand.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PairTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView primaryText;

  public PairTextBinding(@NonNull final TextView rootView, @NonNull final TextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
