/*
 * Binds a list item's title text and its LinearLayout container to typed fields. inflate creates
 * the layout detached, adds it to the parent if asked, and passes it to bind, which finds both
 * children by id and throws if either is absent.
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
 * Holds the views of layout/list_item_previous_day_ongoing_shifts.xml that the code reads.
 */
public final class ShiftAlertBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView shiftAlertTitle;

  public ShiftAlertBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.LinearLayout container, @NonNull final android.widget.TextView shiftAlertTitle) {
    this.rootView = rootView;
    this.container = container;
    this.shiftAlertTitle = shiftAlertTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftAlertBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftAlertBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately by addView when
    // attachToParent is true, and then parent must be non-null.
    final View root = inflater.inflate(R.layout.list_item_previous_day_ongoing_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static ShiftAlertBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // container is checked before shiftAlertTitle, so if both are missing the exception names
      // container.
      id = R.id.container;
      final android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.shiftAlertTitle;
      final android.widget.TextView shiftAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftAlertTitle == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws.
      return new ShiftAlertBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, shiftAlertTitle);
    }
    // Reached only by a break. The message carries the resource name of the failed id, for example
    // one ending in id/shiftAlertTitle.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
