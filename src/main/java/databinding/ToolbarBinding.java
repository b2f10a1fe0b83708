/*
 * Binds the three child views of the filter toolbar layout to fields and fails at once when any of
 * them is absent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;

/**
 * Holds the views of layout/layout_filter_toolbar.xml (the profile filter's top bar).
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final ImageView notifications;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView toolbarTitleText, @NonNull ImageView notifications) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarTitleText = toolbarTitleText;
    this.notifications = notifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up backButton, toolbarTitleText and notifications in that order and stops at the first
   * missing one. The root must be a ConstraintLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID that was looked up last, so after a break it names the missing view.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) break missingId;
      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) break missingId;
      return new ToolbarBinding((ConstraintLayout) rootView, backButton, toolbarTitleText, notifications);
    }
    // getResourceName gives a "package:id/name" string, so the error message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
