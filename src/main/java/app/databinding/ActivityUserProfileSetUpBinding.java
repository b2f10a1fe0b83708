/*
 * Inflates or wraps the activity_user_profile_set_up layout and exposes its root ConstraintLayout
 * and the binding of an included navigation menu held as include. Each inflate overload ends in
 * bind, which finds the include by id and throws a NullPointerException naming it if it is absent.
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
 * Holds the views of layout/activity_user_profile_set_up.xml that the code reads.
 */
public final class ActivityUserProfileSetUpBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final app.databinding.NavigationMenuBinding include;

  public ActivityUserProfileSetUpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull app.databinding.NavigationMenuBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileSetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the view detached until the next step.
    View root = inflater.inflate(R.layout.activity_user_profile_set_up, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityUserProfileSetUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that after a break it names the view that was not
      // found.
      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The menu's inner views are found by its own binding, whose bind can throw before this one
      // returns.
      app.databinding.NavigationMenuBinding include = app.databinding.NavigationMenuBinding.bind(includeView);
      return new ActivityUserProfileSetUpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, include);
    }
    // Turns the id kept from the failed lookup into its resource name for the exception message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
