/*
 * Inflates or wraps the completed-list alert row and keeps its single title TextView. inflate
 * builds the view tree and hands it to bind, which finds the title by id and throws a
 * NullPointerException naming the id if it is absent, so a constructed binding does not hold a
 * null view.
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
 * Holds the views of layout/list_item_completed_list_alert.xml that the code reads.
 */
public final class CompletedAlertBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView completedTitle;

  public CompletedAlertBinding(@NonNull final androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull final android.widget.TextView completedTitle) {
    this.rootView = rootView;
    this.completedTitle = completedTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedAlertBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the row's root are not resolved against any
    // container until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedAlertBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only to supply layout params; attaching is done separately so bind receives
    // the row root rather than the parent, and a true attachToParent requires a non-null parent.
    final View root = inflater.inflate(R.layout.list_item_completed_list_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; the exception names the first one missing.
   */
  @NonNull
  public static CompletedAlertBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.completedTitle;
      final android.widget.TextView completedTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedTitle == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new CompletedAlertBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, completedTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
