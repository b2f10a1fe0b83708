package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.LayoutBinding;

/**
 * Has no bind method; the caller supplies the root and its title view.
 */
public final class LabelBinding2 implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final TextView title;

  public LabelBinding2(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
