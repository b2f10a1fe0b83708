/*
 * Binds one notification row of layout/list_item_notification.xml, giving typed access to its
 * title, new tag, description and date TextViews under a ConstraintLayout root. The two inflate
 * overloads share one path: inflate detached, optionally add to parent, then bind. bind resolves
 * the four ids in order and either builds the binding or throws, naming the first missing id. Once
 * built, the binding only hands out these references.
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
 * Holds the views of layout/list_item_notification.xml that the code reads.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView newTag;

  @NonNull
  public final android.widget.TextView descriptionTv;

  @NonNull
  public final android.widget.TextView dateTv;

  /**
   * Parameters follow the field order; the public fields are final, so a binding cannot be
   * repointed at other views after construction.
   */
  public ItemNotificationBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView titleTv, @NonNull final android.widget.TextView newTag, @NonNull final android.widget.TextView descriptionTv, @NonNull final android.widget.TextView dateTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.newTag = newTag;
    this.descriptionTv = descriptionTv;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps the parent's layout params while
    // letting the caller choose whether to attach; a null parent with attachToParent true throws
    // at addView.
    final View root = inflater.inflate(R.layout.list_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ItemNotificationBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // titleTv is tried first, so it is the one named when several views are missing.
      id = R.id.titleTv;
      final android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.newTag;
      final android.widget.TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }
      id = R.id.descriptionTv;
      final android.widget.TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.dateTv;
      final android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }
      // The root cast assumes a ConstraintLayout root in the layout; any other root throws
      // ClassCastException.
      return new ItemNotificationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTv, newTag, descriptionTv, dateTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
