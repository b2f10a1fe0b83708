/*
 * Binds an already inflated multiple-profile toolbar, whose root is a ConstraintLayout, to its
 * back icon, title, filter icon and logout text. There is no inflate method, so the layout must be
 * inflated or included elsewhere and its root passed to bind. The root is exposed both as the
 * public rootLv field and through getRoot.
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

/**
 * Holds the views of layout/layout_multiple_profile_toolbar.xml.
 */
public final class MultipleProfileToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView logoutBtn;

  public MultipleProfileToolbarBinding(@NonNull ConstraintLayout rootLv, @NonNull ImageView back,
      @NonNull TextView toolbarTitle, @NonNull ImageView filterImg, @NonNull TextView logoutBtn) {
    this.rootLv = rootLv;
    this.back = back;
    this.toolbarTitle = toolbarTitle;
    this.filterImg = filterImg;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLv;
  }

  @NonNull
  public static MultipleProfileToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null result breaks out with id naming that view.
    // A root without logoutBtn, for example, passes three checks and fails on the fourth.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) break missingId;
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) break missingId;
      id = R.id.filterImg;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) break missingId;
      id = R.id.logoutBtn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) break missingId;
      // The root passed in must itself be a ConstraintLayout, or this cast throws.
      return new MultipleProfileToolbarBinding((ConstraintLayout) rootView, back, toolbarTitle, filterImg, logoutBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
