/*
 * Binds a navigation menu whose root is an AppBarLayout holding exit, logout and navigate text
 * views. bind finds the three by id in that order and throws a NullPointerException naming the
 * first one missing; only then does it cast the root. The constructor stores the root twice, and
 * the navigate and logout views twice each.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class NavigationMenuBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView navigateBtn;

  /**
   * When the binding comes from bind, this is the same object as rootView.
   */
  @NonNull
  public final AppBarLayout root;

  /** navigateBtn and logoutBtn under the names some hosts use. */
  @NonNull
  public final TextView navigateText;

  @NonNull
  public final TextView logoutText;

  public NavigationMenuBinding(@NonNull AppBarLayout rootView, @NonNull TextView exitBtn,
      @NonNull TextView logoutBtn, @NonNull TextView navigateBtn, @NonNull AppBarLayout root) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.logoutBtn = logoutBtn;
    this.navigateBtn = navigateBtn;
    this.root = root;
    // The aliases are set from the parameters, not read from other fields, so each pair holds the
    // same view from the start.
    this.navigateText = navigateBtn;
    this.logoutText = logoutBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exitBtn;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.navigateBtn;
      TextView navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root of the wrong type throws ClassCastException
      // only once all three texts have been found.
      AppBarLayout root = (AppBarLayout) rootView;

      return new NavigationMenuBinding(root, exitBtn, logoutBtn, navigateBtn, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
