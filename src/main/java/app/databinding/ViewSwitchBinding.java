/*
 * Wraps a container that is either a ConstraintLayout or a LinearLayout, together with a view and
 * an untyped content object. getRoot returns the container, and type chooses which class it is
 * cast to.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewSwitchBinding implements ViewBinding {
  // 0 when the container is a ConstraintLayout, otherwise it is a LinearLayout
  public final int type;

  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View view;

  public final Object content;

  public ViewSwitchBinding(@NonNull final ViewGroup container, @NonNull final View view,
      final Object content, final int type) {
    this.type = type;
    this.container = container;
    this.view = view;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Any non-zero type takes the LinearLayout branch. For example, type 1 with a LinearLayout
    // container returns it, while a container that is not of the chosen class throws
    // ClassCastException. Either way, the object returned is container itself.
    switch (type) {
      case 0:
        return (ConstraintLayout) container;
      default:
        return (LinearLayout) container;
    }
  }

}
