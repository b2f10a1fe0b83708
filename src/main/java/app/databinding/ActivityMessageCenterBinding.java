/*
 * Inflates or wraps the activity_message_center layout, whose FrameLayout root holds a
 * FragmentContainerView found by id. bind makes that single lookup and throws a
 * NullPointerException carrying the id's resource name when it is absent. Each inflate overload
 * ends in bind, so inflating and wrapping an existing view produce the same checks.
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
 * Holds the views of layout/activity_message_center.xml that the code reads.
 */
public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView messageCenterNavHost;

  public ActivityMessageCenterBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final androidx.fragment.app.FragmentContainerView messageCenterNavHost) {
    this.rootView = rootView;
    this.messageCenterNavHost = messageCenterNavHost;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by hand below, and only on
    // request.
    final View root = inflater.inflate(R.layout.activity_message_center, parent, false);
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
  public static ActivityMessageCenterBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any missing-view message names this id.
      id = R.id.message_center_nav_host;
      // A view with this id that is not a FragmentContainerView fails with ClassCastException
      // instead.
      final androidx.fragment.app.FragmentContainerView messageCenterNavHost = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterNavHost == null) {
        break missingId;
      }
      // The root must be a FrameLayout or the cast throws before the binding exists.
      return new ActivityMessageCenterBinding((android.widget.FrameLayout) rootView, messageCenterNavHost);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
