/*
 * Inflates or wraps the activity_manage_notifications_and_locations layout and exposes the root
 * LinearLayout, the included toolbar's binding and the notifications switch. Each inflate overload
 * ends in bind, which looks the two views up in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. All fields are final and set once, so each binding stays
 * tied to the view tree it was built from.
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
 * Holds the views of layout/activity_manage_notifications_and_locations.xml that the code reads.
 */
public final class ActivityManageNotificationsAndLocationsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final app.databinding.ToolbarBinding include;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat notificationsSwitch;

  public ActivityManageNotificationsAndLocationsBinding(@NonNull final android.widget.LinearLayout rootView, @NonNull final app.databinding.ToolbarBinding include, @NonNull final androidx.appcompat.widget.SwitchCompat notificationsSwitch) {
    this.rootView = rootView;
    this.include = include;
    this.notificationsSwitch = notificationsSwitch;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageNotificationsAndLocationsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageNotificationsAndLocationsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the new view detached until the
    // optional step below.
    final View root = inflater.inflate(R.layout.activity_manage_notifications_and_locations, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ActivityManageNotificationsAndLocationsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // include is checked before notificationsSwitch, so if both are missing the message names
      // include.
      id = R.id.include;
      final View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included toolbar resolves its own inner views and may throw before the switch is
      // looked up.
      final app.databinding.ToolbarBinding include = app.databinding.ToolbarBinding.bind(includeView);
      id = R.id.notificationsSwitch;
      // The result type is taken from the variable, so a view with this id that is not a
      // SwitchCompat fails with ClassCastException rather than the missing-view message.
      final androidx.appcompat.widget.SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a root of another type throws here.
      return new ActivityManageNotificationsAndLocationsBinding((android.widget.LinearLayout) rootView, include, notificationsSwitch);
    }
    // The id still holds whichever lookup broke out of the block, and it is turned into its
    // resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
