/*
 * Binds the header row of layout/list_item_notification_header.xml, a FrameLayout holding one
 * headerTv TextView. Inflation happens detached and optionally attaches, then bind looks up
 * headerTv and wraps it with the root, throwing if the id is absent.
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
 * Holds the views of layout/list_item_notification_header.xml that the code reads.
 */
public final class ItemNotificationHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView headerTv;

  public ItemNotificationHeaderBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.TextView headerTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.list_item_notification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemNotificationHeaderBinding bind(@NonNull final View rootView) {
    int id;
    // With a single view, the labeled block still reports a failure the same way as the multi-view
    // bindings: break out, then name id.
    missingId: {
      id = R.id.headerTv;
      final android.widget.TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }
      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ItemNotificationHeaderBinding((android.widget.FrameLayout) rootView, headerTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
