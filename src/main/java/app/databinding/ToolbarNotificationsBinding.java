/*
 * Binds the toolbar_notifications layout, whose root must be a ConstraintLayout. inflate creates
 * the tree and hands it to bind, which finds the back button and title text by id and wraps them
 * with the root. The lookups run in a fixed order and stop at the first absent id, which is then
 * reported by resource name in a NullPointerException.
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
 * Holds the views of layout/toolbar_notifications.xml that the code reads.
 */
public final class ToolbarNotificationsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView tvTitle;

  public ToolbarNotificationsBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.ImageView backButton, @NonNull final android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNotificationsBinding inflate(@NonNull final LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNotificationsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.toolbar_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ToolbarNotificationsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      final android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      final android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast comes after both lookups succeed, so a root of another type fails with
      // ClassCastException only when every id was found.
      return new ToolbarNotificationsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
