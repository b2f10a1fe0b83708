/*
 * Binds a toolbar layout: an app bar, back and notification icons, a skip text and a title, all
 * under a ConstraintLayout root. bind checks six ids in a fixed order and throws a
 * NullPointerException naming the first one not found. The root is stored twice, as rootView and
 * as root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutToolbarCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView notifications;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * No checks are made here. bind passes the same ConstraintLayout as both rootView and root, so
   * the two fields are one view.
   */
  public LayoutToolbarCommonBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView back, @NonNull ImageView notifications, @NonNull ConstraintLayout root,
      @NonNull TextView skip, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.notifications = notifications;
    this.root = root;
    this.skip = skip;
    this.toolbarTitle = toolbarTitle;
  }

  /** The title under the name the account screens use. */
  @NonNull
  public TextView getToolbarTitleText() {
    return toolbarTitle;
  }

  /** The back arrow under the name the account screens use. */
  @NonNull
  public ImageView getBackButton() {
    return back;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after appBar, back and notifications are found, but before skip is
      // looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A missing toolbar id stops bind with the same NullPointerException as any other missing
      // view.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarCommonBinding(root, appBar, back, notifications, root, skip, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
