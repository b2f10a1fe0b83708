/*
 * Inflates or binds a LinearLayout screen and wraps its one required child, a toolbar include, in
 * a nested ToolbarLocationBinding. Both inflate overloads end in bind. bind finds the toolbar by
 * id, binds it, and throws naming that id if it is absent. The toolbar binding is reachable
 * through two fields that hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/activity_shift_details.xml that the code reads.
 */
public final class LinearFooterBinding implements ViewBinding {
  /**
   * Private, unlike most root fields in this package. Callers reach it through getRoot, whose
   * return type is LinearLayout, so no cast is needed.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.databinding.ToolbarLocationBinding toolbar;

  /** The same view as toolbar, under the name other code uses. */
  @NonNull
  public final app.databinding.ToolbarLocationBinding footerBinding;

  public LinearFooterBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarLocationBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.footerBinding = toolbar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFooterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and never attaches. The result has no parent layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearFooterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Always inflates unattached, then adds root to parent only on request, so bind sees the same
    // root either way. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    final View root = inflater.inflate(R.layout.activity_shift_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static LinearFooterBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's own children are checked by ToolbarLocationBinding.bind, not by this method.
      final app.databinding.ToolbarLocationBinding toolbar = app.databinding.ToolbarLocationBinding.bind(toolbarView);
      // The cast requires the screen's root to be a LinearLayout.
      return new LinearFooterBinding((android.widget.LinearLayout) rootView, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
