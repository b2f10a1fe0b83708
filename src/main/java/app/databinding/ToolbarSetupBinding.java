/*
 * Binds layout_toolbar_setup: inflate builds the tree, and bind finds the back button, title text,
 * skip text and notifications icon by id, then wraps them with the ConstraintLayout root. The
 * constructor sets titleText from the same view as toolbarTitleText, so both fields always point
 * at one TextView, and setting text through either changes what the other shows. The lookups go in
 * a fixed order, and the first id not found is reported by name in a NullPointerException.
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
 * Holds the views of layout/layout_toolbar_setup.xml that the code reads.
 */
public final class ToolbarSetupBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView toolbarTitleText;

  @NonNull
  public final android.widget.TextView skip;

  @NonNull
  public final android.widget.ImageView notifications;

  // Other names the callers use for the same views.
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * There is no titleText parameter, so callers that build the binding directly get the alias from
   * toolbarTitleText.
   */
  public ToolbarSetupBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.TextView toolbarTitleText, @NonNull android.widget.TextView skip, @NonNull android.widget.ImageView notifications) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarTitleText = toolbarTitleText;
    this.skip = skip;
    this.notifications = notifications;
    // This is an alias, not a second lookup, so a layout with no separate titleText id still
    // binds.
    this.titleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps root as the inflated
    // ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.layout_toolbar_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ToolbarSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.toolbarTitleText;
      android.widget.TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }
      // skip is required, so a layout without it cannot be bound even if the other three views
      // exist.
      id = R.id.skip;
      android.widget.TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }
      id = R.id.notifications;
      android.widget.ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }
      return new ToolbarSetupBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, toolbarTitleText, skip, notifications);
    }
    // Reached only through a break, so id is always assigned when getResourceName runs.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
