/*
 * Binds the toolbar_location layout: inflate builds the view tree from the layout resource, then
 * bind finds the back button, title text and notifications icon under the root and wraps them with
 * the root in an immutable holder. The root fills both the binding root and the appBar field. The
 * layout's top element must therefore be an AppBarLayout. If it is not, bind throws
 * ClassCastException, but only after all three lookups have succeeded.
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
 * Holds the views of layout/toolbar_location.xml that the code reads.
 */
public final class ToolbarLocationBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout rootView;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.TextView toolbarTitleText;

  @NonNull
  public final android.widget.ImageView notifications;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters, so no separate
   * appBar id is looked up.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  public ToolbarLocationBinding(@NonNull final com.google.android.material.appbar.AppBarLayout rootView, @NonNull final android.widget.ImageView backButton, @NonNull final android.widget.TextView toolbarTitleText, @NonNull final android.widget.ImageView notifications, @NonNull final com.google.android.material.appbar.AppBarLayout appBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarTitleText = toolbarTitleText;
    this.notifications = notifications;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public com.google.android.material.appbar.AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLocationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLocationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout
    // params. The root is added by hand below, which keeps root as the inflated view itself rather
    // than the parent that inflating with attach true would return.
    final View root = inflater.inflate(R.layout.toolbar_location, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ToolbarLocationBinding bind(@NonNull final View rootView) {
    // id holds the lookup in progress, so the code after the labeled block can name whichever view
    // was not found.
    int id;
    missingId: {
      id = R.id.backButton;
      final android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.toolbarTitleText;
      final android.widget.TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }
      id = R.id.notifications;
      final android.widget.ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }
      return new ToolbarLocationBinding((com.google.android.material.appbar.AppBarLayout) rootView, backButton, toolbarTitleText, notifications, (com.google.android.material.appbar.AppBarLayout) rootView);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, the
    // message ends in id/notifications when only that view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
