/*
 * Holds the views of a button layout: a ConstraintLayout root and its Button. The caller passes
 * both to the constructor, since there is no bind or inflate method, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  public ActionButtonBinding(@NonNull Button button2, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
