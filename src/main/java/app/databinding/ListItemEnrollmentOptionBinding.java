/*
 * Binds the list_item_enrollment_option layout: a FrameLayout root, a LinearLayout container and
 * two TextViews. inflate builds the tree and calls bind. bind finds the three ids one after
 * another and returns the holder only when all are present; otherwise it throws a
 * NullPointerException naming the missing id. Callers reach the root only through getRoot.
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
 * Holds the views of layout/list_item_enrollment_option.xml that the code reads.
 */
public final class ListItemEnrollmentOptionBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView optionTitleTv;

  @NonNull
  public final android.widget.TextView optionDetailsTv;

  /**
   * Plain assignment with no lookups; bind is the route that ensures the views share one tree.
   */
  public ListItemEnrollmentOptionBinding(@NonNull final android.widget.FrameLayout rootView, @NonNull final android.widget.LinearLayout container, @NonNull final android.widget.TextView optionTitleTv, @NonNull final android.widget.TextView optionDetailsTv) {
    this.rootView = rootView;
    this.container = container;
    this.optionTitleTv = optionTitleTv;
    this.optionDetailsTv = optionDetailsTv;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEnrollmentOptionBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEnrollmentOptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root for bind. Adding to the
    // parent is a separate step and needs a non-null parent.
    final View root = inflater.inflate(R.layout.list_item_enrollment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ListItemEnrollmentOptionBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Example: a tree with container and optionTitleTv but no optionDetailsTv breaks at the
      // third check, with id equal to R.id.optionDetailsTv.
      id = R.id.container;
      final android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.optionTitleTv;
      final android.widget.TextView optionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleTv == null) {
        break missingId;
      }
      id = R.id.optionDetailsTv;
      final android.widget.TextView optionDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (optionDetailsTv == null) {
        break missingId;
      }
      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ListItemEnrollmentOptionBinding((android.widget.FrameLayout) rootView, container, optionTitleTv, optionDetailsTv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
