/*
 * Binds an app bar layout by finding its back icon, skip icon and title inside a given root view.
 * bind looks up each child by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. When all three are found, it returns a
 * binding whose fields all hold found views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvovan.nurseapp.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds an app bar whose root is the AppBarLayout itself. skip here is an ImageView, unlike the
 * TextView skip in LayoutToolbarCommonBinding.
 */
public final class AppBarSkipBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView toolbarTitle;

  public AppBarSkipBinding(@NonNull AppBarLayout rootView, @NonNull ImageView back,
      @NonNull ImageView skip, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.skip = skip;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarSkipBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labeled block it holds the id of the
    // view that was not found, for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException instead of the missing-view error.
      AppBarLayout root = (AppBarLayout) rootView;

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppBarSkipBinding(root, back, skip, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
