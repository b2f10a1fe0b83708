/*
 * Wraps R.layout.toolbar_filter, a CardView toolbar with a back button, a title and a
 * notifications image. It shares the back_button and toolbar_title_text ids with ToolbarBinding
 * and adds R.id.notifications, which bind also requires. inflate inflates the layout and calls
 * bind. bind checks the views in the order back button, title, notifications and fails on the
 * first one missing.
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
 * Holds the views of layout/toolbar_filter.xml that the code reads.
 */
public final class ToolbarFilterBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView toolbarTitleText;

  /**
   * Required like the other two views, so a layout without R.id.notifications cannot be bound.
   */
  @NonNull
  public final android.widget.ImageView notifications;

  public ToolbarFilterBinding(@NonNull final androidx.cardview.widget.CardView rootView, @NonNull final android.widget.ImageView backButton, @NonNull final android.widget.TextView toolbarTitleText, @NonNull final android.widget.ImageView notifications) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarTitleText = toolbarTitleText;
    this.notifications = notifications;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView.
    final View root = inflater.inflate(R.layout.toolbar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ToolbarFilterBinding bind(@NonNull final View rootView) {
    // id is set before each lookup, so if notifications is missing, the message names
    // R.id.notifications after the first two lookups have succeeded.
    int id;
    missingId: {
      id = R.id.back_button;
      final android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.toolbar_title_text;
      final android.widget.TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }
      id = R.id.notifications;
      final android.widget.ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }
      // The root must be a CardView, or this cast throws a ClassCastException.
      return new ToolbarFilterBinding((androidx.cardview.widget.CardView) rootView, backButton, toolbarTitleText, notifications);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
